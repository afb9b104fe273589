package com.ironsource.mediationsdk.adunit.events;

/** Stand-in for the IronSource SDK's pair of event codes, one per flow (SDK not served). */
public final class EventCodePair {
    private final int mediationCode;
    private final int providerCode;

    public EventCodePair(int mediationCode, int providerCode) {
        this.mediationCode = mediationCode;
        this.providerCode = providerCode;
    }

    public int getCode(AdUnitEventTracker.AdSourceType source) {
        return source == AdUnitEventTracker.AdSourceType.MEDIATION ? mediationCode : providerCode;
    }
}
