package com.github.mikephil.charting.components;

/** Stand-in for the chart library's legend (MPAndroidChart is not served); this chart draws none. */
public final class Legend extends ComponentBase {
}
