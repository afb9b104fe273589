package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's ReportHandler (SDK not served). */
public final class ReportHandler {
    public final AdUnitEventTracker tracker;

    public ReportHandler(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
