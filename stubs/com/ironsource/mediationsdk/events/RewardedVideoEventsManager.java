package com.ironsource.mediationsdk.events;

/** Stand-in for the IronSource SDK's rewarded-video event reporter (SDK not served). */
public final class RewardedVideoEventsManager extends BaseEventsManager {
    private static final RewardedVideoEventsManager INSTANCE = new RewardedVideoEventsManager();

    public static RewardedVideoEventsManager getInstance() {
        return INSTANCE;
    }
}
