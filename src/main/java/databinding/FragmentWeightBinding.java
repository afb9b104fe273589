// View binding of res/layout/fragment_weight.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;

/**
 * Holds the root, one image, one PickerViewHorizontal and three texts.
 */
public final class FragmentWeightBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivGender;
    /**
     * This field is a horizontal picker, unlike the vertical PickerView fields of the same name in
     * the wakeup and bedtime bindings.
     */
    public final PickerViewHorizontal pvHours;
    public final TextView tvGender;
    public final TextView tvKg;
    public final TextView tvLbs;

    /**
     * tvGender, tvKg and tvLbs are three adjacent TextViews, so their argument order alone decides
     * which field gets which view.
     */
    public FragmentWeightBinding(ConstraintLayout root, ImageView ivGender, PickerViewHorizontal pvHours, TextView tvGender, TextView tvKg, TextView tvLbs) {
        this.root = root;
        this.ivGender = ivGender;
        this.pvHours = pvHours;
        this.tvGender = tvGender;
        this.tvKg = tvKg;
        this.tvLbs = tvLbs;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
