package com.google.android.gms.ads.mediation;

/** Stand-in for the mobile ads SDK's adapter start-up callback (SDK not served). */
public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String message);
}
