/*
 * Interstitial-ad callback for the splash: on its next action it opens LanguageStartActivity and
 * closes the splash task.
 */
package app.splash;

import com.welvora.ads.callback.InterCallback;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import app.ui.ScreenHelpers;

public final class SplashInterCallback extends InterCallback {
    public final SplashActivity activity;

    public SplashInterCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onNextAction() {
        super.onNextAction();
        SplashActivity splashActivity = this.activity;
        ScreenHelpers.startActivity(splashActivity, LanguageStartActivity.class);
        // Finishes the splash and the activities below it that share its affinity, so back does
        // not lead to the splash.
        splashActivity.finishAffinity();
    }
}
