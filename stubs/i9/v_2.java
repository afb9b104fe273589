package i9;

import android.widget.EditText;

/** Stand-in for a text-field password-icon internal merged under this name (package-private in the served material library): never created. */
public final class v_2 {
    public EditText f;

    public void q() {
    }
}
