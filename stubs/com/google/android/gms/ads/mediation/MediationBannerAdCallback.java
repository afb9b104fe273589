package com.google.android.gms.ads.mediation;

/** Stand-in for the mobile ads SDK's mediated banner callback (SDK not served). */
public interface MediationBannerAdCallback {
}
