package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.ui2.BaseActivity;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvora.ads.service.AdmobApi;
import com.welvora.ads.util.Admob;
import com.welvora.ads.util.AdsConsentManager;
import com.welvora.ads.util.AppOpenManager;
import com.welvora.ads.util.manager.native_ad.NativeBuilder;
import com.welvora.ads.util.manager.native_ad.NativeManager;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's ad glue over the ads library: a placement shows ads only with consent and with its
 * switch and "All_ads" on in the package-named preferences (the ad config writes them).
 */
public final class AdsHelper {
    public static long splashStartTime;
    public static final HashMap<String, InterstitialAd> adCache = InterstitialAds.interstitials;

    private AdsHelper() {
    }

    public static boolean isEnabled(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return AdsConsentManager.getConsentResult(context) && prefs.getBoolean(key, false) && prefs.getBoolean("All_ads", false);
    }

    /** Loads the placement's native ad into the frame, or empties and hides the frame when it is off. */
    public static NativeManager loadNativeAd(Activity activity, LifecycleOwner owner, FrameLayout frame, String key,
                                             int shimmerLayout, int nativeLayout, int metaLayout) {
        if (!isEnabled(activity, key)) {
            frame.removeAllViews();
            frame.setVisibility(View.GONE);
            return null;
        }
        NativeBuilder builder = new NativeBuilder(activity, frame, shimmerLayout, nativeLayout, metaLayout);
        builder.setListIdAd(AdmobApi.getInstance().getListIDByName(key));
        return new NativeManager(activity, owner, builder);
    }

    /** The same with the small layouts. */
    public static NativeManager loadNativeAd(Activity activity, LifecycleOwner owner, FrameLayout frame, String key) {
        return loadNativeAd(activity, owner, frame, key, R.layout.shimmer_native_btn_top_small,
                R.layout.layout_native_btn_top_small, R.layout.ads_native_meta_small);
    }

    /**
     * Shows the placement's loaded interstitial, then runs onNext (may be null); with none loaded
     * it loads one for the next time and runs onNext at once.
     */
    public static void showInterstitial(BaseActivity activity, String placement, Function0 onNext) {
        List<String> ids = AdmobApi.getInstance().getListIDByName(placement);
        String id = ids.isEmpty() ? null : ids.get(0);
        InterstitialAd ad = id == null ? null : InterstitialAds.interstitials.get(id);
        if (ad != null && isEnabled(activity, placement)) {
            Function0 next = onNext != null ? onNext : () -> Unit.INSTANCE;
            Admob.getInstance().showInterstitial(activity, ad, new InterstitialShowCallback(activity, id, placement, next));
            return;
        }
        if (id != null) {
            InterstitialAds.loadInterstitial(activity, id, placement, null);
        }
        if (onNext != null) {
            onNext.invoke();
        }
    }

    /** No app-open ad over this screen. */
    public static void trackActivity(Activity activity) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
    }

    /** No app-open ad when the user comes back from the system screen this activity opens next. */
    public static void register(Activity activity) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
    }

    /** No app-open ad over the splash. */
    public static void resumeAds(Activity activity) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
    }

    /** App-open ads on this screen's resume, when the ad config gave resume ids. */
    public static void showAppOpen(Activity activity) {
        if (!AdmobApi.getInstance().getListIDAppOpenResume().isEmpty()) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(activity.getClass());
        }
    }
}
