package com.facebook.internal;

/** Stand-in for the Facebook SDK's web dialog that R8 merged under this name (sign-in SDK not rebuilt): never shown. */
public final class u0_2 {
    public void cancel() {
    }
}
