package com.github.mikephil.charting.components;

/** Stand-in for the chart library's chart part (MPAndroidChart is not served): mEnabled = drawn or not. */
public class ComponentBase {
    public boolean mEnabled = true;
}
