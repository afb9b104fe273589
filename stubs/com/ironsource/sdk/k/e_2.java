package com.ironsource.sdk.k;

/** Stand-in for an IronSource SDK view holder merged under this name (SDK not served): never created. */
public final class e_2 {
    public a_2 a;

    /** Told which view was clicked. */
    public interface a_2 {
        void a(b_2 viewName);
    }

    /** A view's name. */
    public static final class b_2 {
    }
}
