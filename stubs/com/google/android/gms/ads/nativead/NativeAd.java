package com.google.android.gms.ads.nativead;

/** Stand-in for the mobile ads SDK's native ad (SDK not served): none is ever loaded. */
public abstract class NativeAd {
}
