package com.welvora.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Stand-in for the ads library's interstitial callback (library not served): the app overrides it. */
public class InterCallback {
    public void onNextAction() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoadSuccess(InterstitialAd ad) {
    }

    public void onLoadInter() {
    }

    public void onInterDismiss() {
    }
}
