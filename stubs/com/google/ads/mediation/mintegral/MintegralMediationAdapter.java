package com.google.ads.mediation.mintegral;

/** Stand-in for the Mintegral mediation adapter (not served): only its log tag is used. */
public final class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";

    private MintegralMediationAdapter() {
    }
}
