// View binding of res/layout/activity_language_start.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the same kinds of views as LanguageBinding but has no back image, so code shared between
 * the two cannot read ivBack here.
 */
public final class LanguageStartBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout frAds;
    public final ImageView ivDone;
    public final RecyclerView rclLanguage;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public LanguageStartBinding(RelativeLayout root, FrameLayout frAds, ImageView ivDone, RecyclerView rclLanguage) {
        this.root = root;
        this.frAds = frAds;
        this.ivDone = ivDone;
        this.rclLanguage = rclLanguage;
    }

    /**
     * Returns the RelativeLayout root without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
