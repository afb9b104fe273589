package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's load error (SDK not served). */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
