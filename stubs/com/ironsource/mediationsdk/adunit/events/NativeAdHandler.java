package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's NativeAdHandler (SDK not served). */
public final class NativeAdHandler {
    public final AdUnitEventTracker tracker;

    public NativeAdHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
