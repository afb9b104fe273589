/*
 * A Runnable that performs one of two splash steps chosen by mode. Mode 0 calls
 * adShowListener.onNextAction directly. Any other value asks adsSplash to show the splash ad,
 * passing the activity's load and show listeners.
 */
package app.splash;

import com.welvora.ads.util.AdsSplash;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashTask implements Runnable {
    /**
     * 0 selects the direct next action. Every other value selects showing the splash ad.
     */
    public final int mode;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SplashActivity splashActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.adShowListener.onNextAction();
                break;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                AdsSplash adsSplash = splashActivity.adsSplash;
                // When adsSplash is null this task does nothing, and the splash does not advance
                // from here.
                if (adsSplash != null) {
                    adsSplash.showAdsSplashApi(splashActivity, splashActivity.adLoadListener, splashActivity.adShowListener);
                    break;
                }
                break;
        }
    }
}
