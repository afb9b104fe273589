package com.google.android.gms.ads.mediation;

import android.content.Context;

/** Stand-in for the mobile ads SDK's mediated interstitial (SDK not served). */
public interface MediationInterstitialAd {
    void showAd(Context context);
}
