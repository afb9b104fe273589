package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's banner size (SDK not served). */
public final class AdSize {
}
