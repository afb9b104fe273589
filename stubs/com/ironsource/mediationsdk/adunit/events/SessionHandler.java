package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's SessionHandler (SDK not served). */
public final class SessionHandler {
    public final AdUnitEventTracker tracker;

    public SessionHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
