// View binding of res/layout/activity_history.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One final field per view the history screen code reads, each set once from its constructor
 * argument.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final ImageView ivBack;
    public final LinearLayout llNoData;
    public final RecyclerView rcvHistory;
    public final TextView tvAddDrink;

    /**
     * Each parameter has a different view type, so a misplaced argument fails to compile rather
     * than binding the wrong view.
     */
    public ActivityHistoryBinding(ConstraintLayout root, FrameLayout frAds, ImageView ivBack, LinearLayout llNoData, RecyclerView rcvHistory, TextView tvAddDrink) {
        this.root = root;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.rcvHistory = rcvHistory;
        this.tvAddDrink = tvAddDrink;
    }

    /**
     * Returns the stored root narrowed to ConstraintLayout from the View that ViewBinding
     * declares.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
