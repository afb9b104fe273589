package com.facebook;

/** Stand-in for the billing library's product builder, merged here under this name (billing library not served). */
public final class f_2 {
    public String a;
    public String b;
}
