// View binding of res/layout/dialog_level.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, three tick images, three LinearLayout rows and the cancel and OK texts, each set
 * once by the constructor.
 */
public final class DialogBindings implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView tickLight;
    public final ImageView tickModerately;
    public final ImageView tickVery;
    public final LinearLayout lightLayout;
    public final LinearLayout moderatelyLayout;
    public final LinearLayout veryActiveLayout;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * Stores each argument exactly as passed, with no null checks, so a null view given here stays
     * null in its field. The three ImageViews come before the three LinearLayouts, so passing them
     * in another order compiles but binds the wrong views.
     */
    public DialogBindings(ConstraintLayout root, ImageView tickLight, ImageView tickModerately, ImageView tickVery, LinearLayout lightLayout, LinearLayout moderatelyLayout, LinearLayout veryActiveLayout, TextView tvCancel, TextView tvOk) {
        this.root = root;
        this.tickLight = tickLight;
        this.tickModerately = tickModerately;
        this.tickVery = tickVery;
        this.lightLayout = lightLayout;
        this.moderatelyLayout = moderatelyLayout;
        this.veryActiveLayout = veryActiveLayout;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    /**
     * Returns the root as ConstraintLayout rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
