package com.welvora.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the ads library's native-ad callback (library not served): the app overrides it. */
public class NativeCallback {
    public void onNativeAdLoaded(NativeAd ad) {
    }

    public void onAdFailedToLoad() {
    }
}
