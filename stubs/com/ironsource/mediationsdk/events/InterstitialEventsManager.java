package com.ironsource.mediationsdk.events;

/** Stand-in for the IronSource SDK's interstitial event reporter (SDK not served). */
public final class InterstitialEventsManager extends BaseEventsManager {
    private static final InterstitialEventsManager INSTANCE = new InterstitialEventsManager();

    public static InterstitialEventsManager getInstance() {
        return INSTANCE;
    }
}
