package com.google.android.material.textfield;

import android.widget.EditText;

/** Stand-in for a text-field clear-icon internal (package-private in the served material library): never created. */
public final class ClearTextEndIcon {
    public EditText editText;

    public void refreshEndIcon() {
    }
}
