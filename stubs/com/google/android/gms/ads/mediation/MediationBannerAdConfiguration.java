/*
 * Keeps only the context, server parameters and banner size it is built with; the real SDK
 * configuration carries more.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

/** Stand-in for the mobile ads SDK's mediated banner request (SDK not served). */
public final class MediationBannerAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final AdSize adSize;

    public MediationBannerAdConfiguration(Context context, Bundle serverParameters, AdSize adSize) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.adSize = adSize;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
