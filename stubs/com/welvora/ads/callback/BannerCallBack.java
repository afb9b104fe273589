package com.welvora.ads.callback;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the ads library's banner callback (library not served): the app overrides it. */
public class BannerCallBack {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
