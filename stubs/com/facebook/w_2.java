package com.facebook;

/**
 * Stand-in for the Facebook SDK's settings holder that R8 merged under this name (sign-in SDK not
 * rebuilt): the instance ({@code a}) and the request code sign-in results come back under
 * ({@code i}, the SDK's default request-code offset 0xface).
 */
public final class w_2 {
    public static final w_2 a = new w_2();
    public static int i = 0xface;

    private w_2() {}
}
