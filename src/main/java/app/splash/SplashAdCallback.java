/*
 * Ad callback for the splash screen: when the ad flow reaches its next action, it opens
 * LanguageStartActivity and closes the splash.
 */
package app.splash;

import com.welvora.ads.callback.AdCallback;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import app.ui.ScreenHelpers;

public final class SplashAdCallback extends AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        SplashActivity splashActivity = this.activity;
        ScreenHelpers.startActivity(splashActivity, LanguageStartActivity.class);
        // finishAffinity finishes the splash together with the activities below it in the task
        // that share its affinity, so pressing back does not return to the splash.
        splashActivity.finishAffinity();
    }
}
