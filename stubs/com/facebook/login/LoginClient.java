package com.facebook.login;

import android.content.Intent;

/**
 * Stand-in for the Facebook login client (sign-in SDK not rebuilt): it keeps the last result handed
 * to it, and no sign-in ever completes.
 */
public final class LoginClient {
    public int requestCode;
    public int resultCode;
    public Intent data;

    /** Takes a sign-in screen's result; false, as no sign-in is pending. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        return false;
    }
}
