package app.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welvora.ads.util.Admob;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/** The app's interstitial cache: loaded ads by unit id, until shown. */
public final class InterstitialAds {
    public static final HashMap<String, InterstitialAd> interstitials = new HashMap<>();

    private InterstitialAds() {
    }

    /** Loads an ad for the unit when the placement is on; onLoaded (may be null) runs either way. */
    public static void loadInterstitial(Context context, String adUnitId, String placement, Function0 onLoaded) {
        if (AdsHelper.isEnabled(context, placement)) {
            Admob.getInstance().loadInterstitial(context, adUnitId, new InterstitialLoadCallback(adUnitId, onLoaded));
        } else if (onLoaded != null) {
            onLoaded.invoke();
        }
    }
}
