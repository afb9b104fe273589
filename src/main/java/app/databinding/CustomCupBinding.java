// View binding of res/layout/item_templates.xml (a cup in the template strip) and dialog_customize_cup.xml (the custom amount dialog).
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding type serves two layouts: each constructor fills its own layout's fields and sets
 * every field of the other layout to null. A caller must therefore know which constructor built
 * the instance before reading a field.
 */
public final class CustomCupBinding implements ViewBinding {
    public final ConstraintLayout root;
    /** item_templates */
    public final View ivDelete;
    /**
     * ivDelete and ivTemp are declared as View even though the item constructor takes ImageViews,
     * so ImageView methods need a cast.
     */
    public final View ivTemp;
    public final TextView tvTemp;
    public final TextView tvTypeTemp;
    /** dialog_customize_cup: the amount field (an EditText) */
    public final View input;
    public final TextView tvAdd;
    public final TextView tvCancel;
    public final TextView tvUnitCustom;

    /** item_templates */
    public CustomCupBinding(ConstraintLayout root, ImageView ivDelete, ImageView ivTemp, TextView tvTemp, TextView tvTypeTemp) {
        // In an item_templates binding, input, tvAdd, tvCancel and tvUnitCustom stay null.
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivTemp = ivTemp;
        this.tvTemp = tvTemp;
        this.tvTypeTemp = tvTypeTemp;
        this.input = null;
        this.tvAdd = null;
        this.tvCancel = null;
        this.tvUnitCustom = null;
    }

    /** dialog_customize_cup */
    public CustomCupBinding(ConstraintLayout root, EditText input, TextView tvAdd, TextView tvCancel, TextView tvUnitCustom) {
        // In a dialog_customize_cup binding, ivDelete, ivTemp, tvTemp and tvTypeTemp stay null.
        this.root = root;
        this.ivDelete = null;
        this.ivTemp = null;
        this.tvTemp = null;
        this.tvTypeTemp = null;
        this.input = input;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvUnitCustom = tvUnitCustom;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
