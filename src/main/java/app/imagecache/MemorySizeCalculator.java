package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.display.ScreenPool;

/**
 * Collects the context, activity manager and screen pool used to size memory caches.
 * The multiplier drops to zero on low-RAM devices.
 */
public final class MemorySizeCalculator {
    /**
     * 4 before Android O and 1 from O on. It seeds memoryMultiplier.
     */
    public static final int POOL_SIZE_FACTOR = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public float memoryMultiplier = POOL_SIZE_FACTOR;
    public final Context context;
    public final ActivityManager activityManager;
    public final ScreenPool screenPool;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        screenPool = new ScreenPool(context.getResources().getDisplayMetrics(), 15);

        // The SDK check comes first, so isLowRamDevice is consulted only from O on. Below O the
        // multiplier keeps its factor of 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && activityManager.isLowRamDevice()) {
            memoryMultiplier = 0f;
        }
    }
}
