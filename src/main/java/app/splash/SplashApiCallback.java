/*
 * Runs once the ad API has its configuration. If app-open resume ad ids exist, it initializes
 * app-open ads on the application and excludes SplashActivity from resume ads. A splash banner
 * loads only when "banner_splash" and "All_ads" are both true in the package-named preferences and
 * consent has been given. Otherwise the banner frame is emptied and hidden, and the activity's
 * adShowListener is told to move on.
 */
package app.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.SplashBannerCallBack;

import binding.SplashBinding;

import com.welvora.ads.callback.ApiCallBack;
import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.AdsConsentManager;
import com.welvora.ads.util.AppOpenManager;
import com.brivodex.waterreminder.watertracker.feature.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class SplashApiCallback extends ApiCallBack {
    public final SplashActivity activity;

    public SplashApiCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onReady() {
        super.onReady();
        List<String> listIDAppOpenResume = AdmobApi.getInstance().getListIDAppOpenResume();
        Intrinsics.checkNotNullExpressionValue(listIDAppOpenResume, "getListIDAppOpenResume(...)");
        // With an empty id list, AppOpenManager is neither initialized nor told to exclude the
        // splash.
        boolean hasAppOpenResumeIds = !((Collection) listIDAppOpenResume).isEmpty();
        SplashActivity splashActivity = this.activity;
        if (hasAppOpenResumeIds) {
            AppOpenManager.getInstance().initApi(splashActivity.getApplication());
            // Keeps an app-open ad from showing when the app resumes onto the splash screen.
            AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        }
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        // Both flags are read from the preferences file named after the package, not from "data".
        // Each defaults to false, so a missing key means no banner.
        if (splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE).getBoolean("banner_splash", false) && AdsConsentManager.getConsentResult(splashActivity)) {
            Intrinsics.checkNotNullParameter(splashActivity, "context");
            SharedPreferences dataPreferences = splashActivity.getSharedPreferences("data", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(dataPreferences, "getSharedPreferences(...)");
            Intrinsics.checkNotNullExpressionValue(dataPreferences.edit(), "edit(...)");
            Intrinsics.checkNotNullParameter(splashActivity, "context");
            if (splashActivity.getSharedPreferences(splashActivity.getPackageName(), Context.MODE_PRIVATE).getBoolean("All_ads", false)) {
                // Returning here skips hiding the frame and skips the direct onNextAction call
                // below.
                Admob.getInstance().loadBannerFloor(splashActivity, AdmobApi.getInstance().getListIDByName("banner_splash"), new SplashBannerCallBack(splashActivity, 1));
                return;
            }
        }
        ((SplashBinding) splashActivity.getBinding()).frAds.removeAllViews();
        View view = ((SplashBinding) splashActivity.getBinding()).frAds;
        Intrinsics.checkNotNullExpressionValue(view, "frAds");
        // GONE, so the hidden frame takes no layout space.
        view.setVisibility(View.GONE);
        // Moves the splash on to its next step, the same call SplashTask makes for mode 0.
        splashActivity.adShowListener.onNextAction();
    }
}
