package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/** Stand-in for the chart library's unit helper (MPAndroidChart is not served). */
public final class Utils {
    private Utils() {
    }

    /** Converts dp to pixels. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
