package consent;

import app.splash.TechCheckCallback;

import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;
import com.welvora.ads.organic.TechManager;
import com.welvora.ads.util.AdsConsentManager;

/** Continues the splash once consent is answered: the install-source check, then the ad config. */
public final class UmpCallback implements AdsConsentManager.ConsentListener {
    public final SplashActivity activity;
    public final int kind;

    public UmpCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConsentResult(boolean canRequestAds) {
        TechManager.getInstance().check(activity, new TechCheckCallback(activity));
    }
}
