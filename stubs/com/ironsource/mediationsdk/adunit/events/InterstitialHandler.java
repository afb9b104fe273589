package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's InterstitialHandler (SDK not served). */
public final class InterstitialHandler {
    public final AdUnitEventTracker tracker;

    public InterstitialHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
