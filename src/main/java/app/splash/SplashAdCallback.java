package app.splash;

import com.welvora.ads.callback.AdCallback;
import com.brivodex.waterreminder.watertracker.feature.language_start.LanguageStartActivity;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.facebook.appevents.g_2;

public final class SplashAdCallback extends AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Opens the language screen, then finishes this activity and the ones under it in the task, so
     * Back cannot return to the splash.
     */
    @Override
    public final void onNextAction() {
        super.onNextAction();
        SplashActivity splashActivity = this.activity;
        g_2.v(splashActivity, LanguageStartActivity.class);
        splashActivity.finishAffinity();
    }
}
