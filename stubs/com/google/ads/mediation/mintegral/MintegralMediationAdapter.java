// Stand-in for the ad network's Mintegral mediation adapter (not served): its log tag only.
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static final String TAG = MintegralMediationAdapter.class.getSimpleName();
}
