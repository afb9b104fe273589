package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's start-up listener (SDK not served). */
public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
