package app.ui;

import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Keeps a dialog window's system bars hidden: after each layout that shows them again, the
 * immersive flags the app uses are set back.
 */
public final class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;

    public WindowLayoutListener(Window window) {
        this.window = window;
    }

    @Override
    public void onGlobalLayout() {
        if (!ScreenHelpers.hasImmersiveFlags(window)) {
            window.getDecorView().setSystemUiVisibility(5894);
        }
    }
}
