package com.google.android.gms.ads.rewarded;

/** Stand-in for the mobile ads SDK's reward (SDK not served). */
public interface RewardItem {
    int getAmount();

    String getType();
}
