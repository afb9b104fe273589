// View binding of res/layout/fragment_level.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the same three tick images and three LinearLayout rows as DialogBindings, but has no
 * cancel or OK views.
 */
public final class FragmentLevelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivTickLight;
    public final ImageView ivTickModerately;
    public final ImageView ivTickVery;
    public final LinearLayout llLight;
    public final LinearLayout llModerately;
    public final LinearLayout llVeryActive;

    /**
     * The three ImageViews come first and the three LinearLayouts last. Swapping two of the same
     * type compiles but binds the wrong view.
     */
    public FragmentLevelBinding(ConstraintLayout root, ImageView ivTickLight, ImageView ivTickModerately, ImageView ivTickVery, LinearLayout llLight, LinearLayout llModerately, LinearLayout llVeryActive) {
        this.root = root;
        this.ivTickLight = ivTickLight;
        this.ivTickModerately = ivTickModerately;
        this.ivTickVery = ivTickVery;
        this.llLight = llLight;
        this.llModerately = llModerately;
        this.llVeryActive = llVeryActive;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
