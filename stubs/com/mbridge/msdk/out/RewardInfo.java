package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's reward (SDK not served). */
public final class RewardInfo {
    private final String name;
    private final String amount;

    public RewardInfo(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getRewardName() {
        return name;
    }

    public String getRewardAmount() {
        return amount;
    }
}
