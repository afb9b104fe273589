package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

/** The app's start-activity and window helpers. */
public final class ScreenHelpers {
    private ScreenHelpers() {}

    /** Starts the given activity from this one. */
    public static void startActivity(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    /** Whether the window already hides the system bars with the immersive flags the app uses. */
    public static boolean hasImmersiveFlags(Window window) {
        int immersive = 5894;
        return (window.getDecorView().getSystemUiVisibility() & immersive) == immersive;
    }
}
