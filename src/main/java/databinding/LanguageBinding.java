// View binding of res/layout/activity_language.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a RelativeLayout root, a banner frame, back and done images and the language list.
 */
public final class LanguageBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Named frAdsBanner here, while LanguageStartBinding names its frame frAds.
     */
    public final FrameLayout frAdsBanner;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final RecyclerView rclLanguage;

    /**
     * ivBack and ivDone are adjacent ImageViews, so swapping them compiles but binds the wrong
     * buttons.
     */
    public LanguageBinding(RelativeLayout root, FrameLayout frAdsBanner, ImageView ivBack, ImageView ivDone, RecyclerView rclLanguage) {
        this.root = root;
        this.frAdsBanner = frAdsBanner;
        this.ivBack = ivBack;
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
