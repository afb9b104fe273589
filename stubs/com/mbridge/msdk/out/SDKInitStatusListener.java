// Stand-in for the Mintegral ad SDK (not served): told how the SDK's start went.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
