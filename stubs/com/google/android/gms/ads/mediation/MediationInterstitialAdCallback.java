package com.google.android.gms.ads.mediation;

/** Stand-in for the mobile ads SDK's mediated interstitial callback (SDK not served). */
public interface MediationInterstitialAdCallback {
}
