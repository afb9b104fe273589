// View binding of res/layout/fragment_setname.xml (databinding.FragmentSetnameBinding is the same binding under the name SetNameFragment builds).
package app.bindings;

import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public class SetNameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etSetName;
    // The same views under the names other callers read.
    public final EditText nameInput;

    public SetNameBinding(ConstraintLayout root, EditText etSetName) {
        this.root = root;
        this.etSetName = etSetName;
        this.nameInput = etSetName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
