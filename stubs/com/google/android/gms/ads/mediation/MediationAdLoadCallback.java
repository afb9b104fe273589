package com.google.android.gms.ads.mediation;

/** Stand-in for the mobile ads SDK's mediation load callback (SDK not served). */
public interface MediationAdLoadCallback {
}
