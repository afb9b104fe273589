package com.facebook.login;

/**
 * Stand-in for the Facebook login screen that R8 merged under this name (sign-in SDK not
 * rebuilt): it only holds its login client ({@code b()}).
 */
public final class w_2 {
    private final u_2 loginClient = new u_2();

    public u_2 b() {
        return loginClient;
    }
}
