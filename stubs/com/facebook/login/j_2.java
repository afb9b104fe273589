package com.facebook.login;

/** Stand-in for the Facebook login SDK's device-auth dialog merged under this name (sign-in SDK not rebuilt): never shown. */
public final class j_2 {
    public void e() {
    }
}
