package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's RewardedHandler (SDK not served). */
public final class RewardedHandler {
    public final AdUnitEventTracker tracker;

    public RewardedHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
