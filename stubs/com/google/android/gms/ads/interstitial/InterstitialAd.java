package com.google.android.gms.ads.interstitial;

/** Stand-in for the mobile ads SDK's interstitial ad (SDK not served): none is ever loaded. */
public abstract class InterstitialAd {
}
