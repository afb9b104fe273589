package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's BannerHandler (SDK not served). */
public final class BannerHandler {
    public final AdUnitEventTracker tracker;

    public BannerHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
