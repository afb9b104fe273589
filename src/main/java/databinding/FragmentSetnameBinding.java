// The binding of res/layout/fragment_setname.xml under the name SetNameFragment builds; app.bindings.SetNameBinding holds its views.
package databinding;

import android.widget.EditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindings.SetNameBinding;

public final class FragmentSetnameBinding extends SetNameBinding {
    public FragmentSetnameBinding(ConstraintLayout root, EditText etSetName) {
        super(root, etSetName);
    }
}
