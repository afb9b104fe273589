// View binding of res/layout/fragment_gender.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, three ImageView marks and three ConstraintLayout rows. The rows here are
 * ConstraintLayout, unlike the LinearLayout rows of the other selection bindings.
 */
public final class FragmentGenderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivFemaleSl;
    public final ImageView ivMaleSl;
    public final ImageView ivOtherSl;
    public final ConstraintLayout llFemale;
    public final ConstraintLayout llMale;
    public final ConstraintLayout llOther;

    /**
     * Arguments are stored as given, with no null checks. The three marks come first, then the
     * three rows, in the same female, male, other order.
     */
    public FragmentGenderBinding(ConstraintLayout root, ImageView ivFemaleSl, ImageView ivMaleSl, ImageView ivOtherSl, ConstraintLayout llFemale, ConstraintLayout llMale, ConstraintLayout llOther) {
        this.root = root;
        this.ivFemaleSl = ivFemaleSl;
        this.ivMaleSl = ivMaleSl;
        this.ivOtherSl = ivOtherSl;
        this.llFemale = llFemale;
        this.llMale = llMale;
        this.llOther = llOther;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
