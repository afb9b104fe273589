package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's set-up check that R8 merged under this name (sign-in SDK not
 * rebuilt): there is no SDK set-up to check, so it passes.
 */
public final class l0_2 {
    private l0_2() {}

    public static void M() {
    }
}
