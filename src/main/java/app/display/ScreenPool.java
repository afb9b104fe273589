package app.display;

import android.util.DisplayMetrics;

/** The screen's display metrics, which the memory caches are sized by. */
public final class ScreenPool {
    public final DisplayMetrics displayMetrics;
    public final int kind;

    public ScreenPool(DisplayMetrics displayMetrics, int kind) {
        this.displayMetrics = displayMetrics;
        this.kind = kind;
    }
}
