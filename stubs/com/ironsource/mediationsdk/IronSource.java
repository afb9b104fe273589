package com.ironsource.mediationsdk;

/** Stand-in for the IronSource SDK's entry class (SDK not served): nothing is ever shown. */
public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, OFFERWALL, BANNER, NATIVE_AD }

    private IronSource() {
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
    }
}
