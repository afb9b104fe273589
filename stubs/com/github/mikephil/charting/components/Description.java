package com.github.mikephil.charting.components;

/** Stand-in for the chart library's description (MPAndroidChart is not served); this chart draws none. */
public final class Description extends ComponentBase {
}
