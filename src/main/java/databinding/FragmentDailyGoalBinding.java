// View binding of res/layout/fragment_daily_goal.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the root, two inner ConstraintLayouts, two images, one progress indicator and the total
 * text, plus one alias field.
 */
public final class FragmentDailyGoalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clDaily;
    public final ConstraintLayout clProgress;
    public final ImageView ivDailyGoal;
    public final ImageView ivGender;
    public final LinearProgressIndicator progressIndicator;
    public final TextView tvTotal;
    // The same views under the names other callers read.
    public final LinearProgressIndicator progressBar;

    /**
     * Takes seven arguments. The two ConstraintLayouts and the two ImageViews sit next to each
     * other, so swapping either pair compiles but binds the wrong views.
     */
    public FragmentDailyGoalBinding(ConstraintLayout root, ConstraintLayout clDaily, ConstraintLayout clProgress, ImageView ivDailyGoal, ImageView ivGender, LinearProgressIndicator progressIndicator, TextView tvTotal) {
        this.root = root;
        this.clDaily = clDaily;
        this.clProgress = clProgress;
        this.ivDailyGoal = ivDailyGoal;
        this.ivGender = ivGender;
        this.progressIndicator = progressIndicator;
        this.tvTotal = tvTotal;
        // Reads the parameter, not the field, so progressBar and progressIndicator are one object.
        // Setting progress to 40 through either name changes the same indicator.
        this.progressBar = progressIndicator;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
