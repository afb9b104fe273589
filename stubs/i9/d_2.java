package i9;

import android.widget.EditText;

/** Stand-in for a text-field clear-icon internal merged under this name (package-private in the served material library): never created. */
public final class d_2 {
    public EditText i;

    public void q() {
    }
}
