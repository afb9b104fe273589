package com.google.android.gms.ads.mediation;

import android.view.View;

/** Stand-in for the mobile ads SDK's mediated banner (SDK not served). */
public interface MediationBannerAd {
    View getView();
}
