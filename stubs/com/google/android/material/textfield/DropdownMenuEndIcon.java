package com.google.android.material.textfield;

/** Stand-in for a text-field dropdown-icon internal (package-private in the served material library): never created. */
public final class DropdownMenuEndIcon {
    public void showHideDropdown() {
    }
}
