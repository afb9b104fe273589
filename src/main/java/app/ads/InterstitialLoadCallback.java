/*
 * Handles the result of loading an interstitial ad. A loaded ad is cached in
 * InterstitialAds.interstitials under its unit id. onLoaded runs after both success and failure,
 * so callers continue either way.
 */
package app.ads;

import com.welvora.ads.callback.InterCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

public final class InterstitialLoadCallback extends InterCallback {
    public final String adUnitId;
    public final Function0 onLoaded;

    public InterstitialLoadCallback(String adUnitId, Function0 onLoaded) {
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }

    @Override
    public final void onAdLoadSuccess(InterstitialAd ad) {
        super.onAdLoadSuccess(ad);
        // The ad is stored before onLoaded runs, so it is already in the map when onLoaded fires.
        InterstitialAds.interstitials.put(adUnitId, ad);
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }
}
