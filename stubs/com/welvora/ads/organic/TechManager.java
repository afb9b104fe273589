package com.welvora.ads.organic;

import android.content.Context;

/**
 * Stand-in for the ads library's install-source check (library not served): there is nothing to
 * check here, so it answers at once that the install is not a flagged one.
 */
public final class TechManager {
    private static final TechManager INSTANCE = new TechManager();

    public interface OnCheckResultCallback {
        void onResult(Boolean isTech);
    }

    public static TechManager getInstance() {
        return INSTANCE;
    }

    public void check(Context context, OnCheckResultCallback callback) {
        callback.onResult(Boolean.FALSE);
    }
}
