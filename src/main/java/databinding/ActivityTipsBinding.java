// View binding of res/layout/activity_tips.xml: its root and the views the code keeps.
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated layout's root and three of its child views as public final references, so
 * callers read them directly and none can be reassigned after construction.
 */
public final class ActivityTipsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout frAds;
    public final ImageView ivBack;
    public final RecyclerView rcvTips;

    public ActivityTipsBinding(LinearLayout root, FrameLayout frAds, ImageView ivBack, RecyclerView rcvTips) {
        this.root = root;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.rcvTips = rcvTips;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
