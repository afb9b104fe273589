package com.facebook.login;

/**
 * Stand-in for the Facebook login screen (sign-in SDK not rebuilt): it only
 * holds its login client.
 */
public final class LoginFragment {
    private final LoginClient loginClient = new LoginClient();

    public LoginClient getLoginClient() {
        return loginClient;
    }
}
