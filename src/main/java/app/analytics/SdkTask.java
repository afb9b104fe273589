package app.analytics;

import android.app.ActivityManager;
import android.content.Context;

import app.anr.AnrDetector;

import com.facebook.FacebookSdk;

/**
 * Runnables of the analytics pieces. Kind 14: the first run reads the suggested-events settings.
 * Kind 16: one ANR check of this process.
 */
public final class SdkTask implements Runnable {
    public final int kind;

    public SdkTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 14) {
            if (CodelessEventManager.initialized.compareAndSet(false, true)) {
                CodelessEventManager.INSTANCE.fetchSettings();
            }
            return;
        }
        try {
            Context context = FacebookSdk.getApplicationContext();
            AnrDetector.reportAnr((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        } catch (Exception ignored) {
            // no SDK context yet: nothing to check
        }
    }
}
