package com.mbridge.msdk.foundation.same.net;

/** Stand-in for a Mintegral SDK internal that the adapter calls by reflection (SDK not served): does nothing. */
public final class Aa {
    private void b(String value) {
    }
}
