package g7;

import android.content.res.Resources;

/** Stand-in for the chart library's unit helper (MPAndroidChart is not served). */
public final class h_2 {
    private h_2() {
    }

    /** Converts dp to pixels. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
