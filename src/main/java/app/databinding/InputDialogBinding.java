// View binding of res/layout/dialog_rename.xml (variant 0) and dialog_target.xml (variant 1).
package app.databinding;

import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the input dialog's EditText and two buttons for either layout, with the layout's number
 * passed in as variant.
 */
public final class InputDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editText;
    public final TextView tvCancel;
    public final TextView tvOk;
    /**
     * variant is only stored. Nothing here checks it against the views passed in, so code that
     * branches on it relies on whoever built the binding.
     */
    public final int variant;

    public InputDialogBinding(ConstraintLayout root, EditText editText, TextView tvCancel, TextView tvOk, int variant) {
        this.root = root;
        this.editText = editText;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.variant = variant;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
