// View binding of res/layout/activity_main.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps four groups named home, reminder, setting and statistics, each with a LinearLayout, a
 * TextView and two ImageViews, plus the banner frame and the root.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frBanner;
    /**
     * ivHome and ivHome2 are separate views set from separate arguments, and every group follows
     * this pairing.
     */
    public final ImageView ivHome;
    public final ImageView ivHome2;
    public final ImageView ivReminder;
    public final ImageView ivReminder2;
    public final ImageView ivSetting;
    public final ImageView ivSetting2;
    public final ImageView ivStatistics;
    public final ImageView ivStatistics2;
    public final LinearLayout llHome;
    public final LinearLayout llReminder;
    public final LinearLayout llSetting;
    public final LinearLayout llStatistics;
    public final TextView tvHome;
    public final TextView tvReminder;
    public final TextView tvSetting;
    public final TextView tvStatistics;

    /**
     * Eighteen arguments are stored in the order given. Eight are ImageViews and four each are
     * LinearLayouts and TextViews, so swapping two of one type compiles but binds the wrong view;
     * the caller's order must match this list exactly.
     */
    public ActivityMainBinding(ConstraintLayout root, FrameLayout frBanner, ImageView ivHome, ImageView ivHome2, ImageView ivReminder, ImageView ivReminder2, ImageView ivSetting, ImageView ivSetting2, ImageView ivStatistics, ImageView ivStatistics2, LinearLayout llHome, LinearLayout llReminder, LinearLayout llSetting, LinearLayout llStatistics, TextView tvHome, TextView tvReminder, TextView tvSetting, TextView tvStatistics) {
        this.root = root;
        this.frBanner = frBanner;
        this.ivHome = ivHome;
        this.ivHome2 = ivHome2;
        this.ivReminder = ivReminder;
        this.ivReminder2 = ivReminder2;
        this.ivSetting = ivSetting;
        this.ivSetting2 = ivSetting2;
        this.ivStatistics = ivStatistics;
        this.ivStatistics2 = ivStatistics2;
        this.llHome = llHome;
        this.llReminder = llReminder;
        this.llSetting = llSetting;
        this.llStatistics = llStatistics;
        this.tvHome = tvHome;
        this.tvReminder = tvReminder;
        this.tvSetting = tvSetting;
        this.tvStatistics = tvStatistics;
    }

    /**
     * Returns the stored root narrowed to ConstraintLayout, so callers of getRoot need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
