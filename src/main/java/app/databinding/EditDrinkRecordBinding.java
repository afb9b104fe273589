// View binding of res/layout/dialog_edit_drink_record.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the edit-record dialog's views: four LinearLayouts and four TextViews, paired by the
 * suffix in their names (ll025cup with tv025cup and so on), plus tvSave.
 */
public final class EditDrinkRecordBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout ll025cup;
    public final LinearLayout ll05cup;
    public final LinearLayout ll075cup;
    public final LinearLayout ll1cup;
    public final TextView tv025cup;
    public final TextView tv05cup;
    public final TextView tv075cup;
    public final TextView tv1cup;
    public final TextView tvSave;
    // The same views under the names other callers read.
    public final ConstraintLayout rootView;

    /**
     * No argument is checked for null; the binding stores exactly what it is given.
     */
    public EditDrinkRecordBinding(ConstraintLayout root, LinearLayout ll025cup, LinearLayout ll05cup, LinearLayout ll075cup, LinearLayout ll1cup, TextView tv025cup, TextView tv05cup, TextView tv075cup, TextView tv1cup, TextView tvSave) {
        this.root = root;
        this.ll025cup = ll025cup;
        this.ll05cup = ll05cup;
        this.ll075cup = ll075cup;
        this.ll1cup = ll1cup;
        this.tv025cup = tv025cup;
        this.tv05cup = tv05cup;
        this.tv075cup = tv075cup;
        this.tv1cup = tv1cup;
        this.tvSave = tvSave;
        // rootView is assigned the same object as root, so both names refer to one view and
        // getRoot() returns rootView as well.
        this.rootView = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
