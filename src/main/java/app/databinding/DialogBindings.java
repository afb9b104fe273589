// View binding of res/layout/dialog_unit.xml and dialog_weight.xml (the two unit pickers share it).
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Both constructors fill tvCancel, tvKg, tvLbs and tvOk. Every other field is filled by only one
 * constructor and stays null in the other.
 */
public final class DialogBindings implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * llCold, llTemp, tvMl and tvOz are set only by the dialog_unit constructor.
     */
    public final LinearLayout llCold;
    public final LinearLayout llTemp;
    public final TextView tvCancel;
    public final TextView tvKg;
    public final TextView tvLbs;
    public final TextView tvMl;
    public final TextView tvOk;
    public final TextView tvOz;
    /**
     * ivChoose, llUnit, pvHours and timePicker are set only by the dialog_weight constructor.
     * pvHours is typed View, so picker methods need a cast.
     */
    public final ImageView ivChoose;
    public final LinearLayout llUnit;
    public final View pvHours;
    public final RelativeLayout timePicker;

    /** dialog_unit */
    public DialogBindings(ConstraintLayout root, LinearLayout llCold, LinearLayout llTemp, TextView tvCancel, TextView tvKg, TextView tvLbs, TextView tvMl, TextView tvOk, TextView tvOz) {
        this.root = root;
        this.llCold = llCold;
        this.llTemp = llTemp;
        this.tvCancel = tvCancel;
        this.tvKg = tvKg;
        this.tvLbs = tvLbs;
        this.tvMl = tvMl;
        this.tvOk = tvOk;
        this.tvOz = tvOz;
        // In a dialog_unit binding the weight-only fields are null, so reading them gives null
        // rather than an error.
        this.ivChoose = null;
        this.llUnit = null;
        this.pvHours = null;
        this.timePicker = null;
    }

    /** dialog_weight (pvHours is a PickerViewHorizontal) */
    public DialogBindings(ConstraintLayout root, ImageView ivChoose, LinearLayout llUnit, View pvHours, RelativeLayout timePicker, TextView tvCancel, TextView tvKg, TextView tvLbs, TextView tvOk) {
        this.root = root;
        // In the same way, the unit-only fields are null in a dialog_weight binding.
        this.llCold = null;
        this.llTemp = null;
        this.tvCancel = tvCancel;
        this.tvKg = tvKg;
        this.tvLbs = tvLbs;
        this.tvMl = null;
        this.tvOk = tvOk;
        this.tvOz = null;
        this.ivChoose = ivChoose;
        this.llUnit = llUnit;
        this.pvHours = pvHours;
        this.timePicker = timePicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
