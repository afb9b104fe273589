package com.facebook.appevents;

import android.app.Activity;
import android.content.Intent;

/** The app's start-activity helper (R8 placed it in this package). */
public final class g_2 {
    private g_2() {}

    /** Starts the given activity from this one. */
    public static void v(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }
}
