package com.facebook.internal;

/** Stand-in for the Facebook SDK's web dialog (sign-in SDK not rebuilt): never shown. */
public final class WebDialog {
    public void cancel() {
    }
}
