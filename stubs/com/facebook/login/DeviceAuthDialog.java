package com.facebook.login;

/** Stand-in for the Facebook login SDK's device-auth dialog (sign-in SDK not rebuilt): never shown. */
public final class DeviceAuthDialog {
    public void onCancel() {
    }
}
