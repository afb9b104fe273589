package com.welvora.ads.util.manager.native_ad;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the ads library's native-ad manager (library not served): every load is "no
 * fill", so the ad frame is emptied and hidden.
 */
public final class NativeManager {
    private final NativeBuilder builder;

    public NativeManager(Activity activity, LifecycleOwner owner, NativeBuilder builder) {
        this.builder = builder;
        reloadAdNow();
    }

    public void reloadAdNow() {
        if (builder.frame != null) {
            builder.frame.removeAllViews();
            builder.frame.setVisibility(View.GONE);
        }
    }
}
