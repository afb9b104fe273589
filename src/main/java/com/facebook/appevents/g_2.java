package com.facebook.appevents;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

/** The app's start-activity and window helpers (R8 placed them in this package). */
public final class g_2 {
    private g_2() {}

    /** Starts the given activity from this one. */
    public static void v(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    /** Whether the window already hides the system bars with the immersive flags the app uses. */
    public static boolean C(Window window) {
        int immersive = 5894;
        return (window.getDecorView().getSystemUiVisibility() & immersive) == immersive;
    }
}
