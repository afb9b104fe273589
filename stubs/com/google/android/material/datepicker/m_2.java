package com.google.android.material.datepicker;

/** Stand-in for a date-picker internal merged under this name (package-private in the served material library): never created. */
public final class m_2 {
    public void c() {
    }
}
