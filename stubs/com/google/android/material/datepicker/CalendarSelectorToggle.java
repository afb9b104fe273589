package com.google.android.material.datepicker;

/** Stand-in for a date-picker internal (package-private in the served material library): never created. */
public final class CalendarSelectorToggle {
    public void toggleVisibleSelector() {
    }
}
