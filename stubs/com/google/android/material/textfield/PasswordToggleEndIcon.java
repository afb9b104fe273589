package com.google.android.material.textfield;

import android.widget.EditText;

/** Stand-in for a text-field password-icon internal (package-private in the served material library): never created. */
public final class PasswordToggleEndIcon {
    public EditText editText;

    public void refreshEndIcon() {
    }
}
