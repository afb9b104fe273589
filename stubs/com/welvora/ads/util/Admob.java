package com.welvora.ads.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.welvora.ads.callback.BannerCallBack;
import com.welvora.ads.callback.InterCallback;
import com.welvora.ads.callback.NativeCallback;

import java.util.List;

/**
 * Stand-in for the ads library's ad loader (the mobile ads SDK is not served): every load answers
 * "no fill" at once through the caller's callback, so each screen takes its no-ad path; nothing
 * is ever shown.
 */
public final class Admob {
    /** The error every load reports. */
    public static final int NO_FILL = 3;
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    private static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "stand-in");
    }

    public void setTimeInterval(long millis) {
    }

    public void loadBannerFloor(Activity activity, List<String> ids, BannerCallBack callback) {
        callback.onAdFailedToLoad(noFill());
    }

    public AdView loadCollapsibleBannerFloorWithReload(Activity activity, List<String> ids, String gravity, BannerCallBack callback) {
        callback.onAdFailedToLoad(noFill());
        return new AdView(activity);
    }

    public void loadNativeAd(Context context, List<String> ids, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void pushAdsToViewCustom(NativeAd ad, NativeAdView view) {
    }

    public void loadInterstitial(Context context, String id, InterCallback callback) {
        callback.onAdFailedToLoad(noFill());
    }

    public void showInterstitial(Activity activity, InterstitialAd ad, InterCallback callback) {
        callback.onNextAction();
    }
}
