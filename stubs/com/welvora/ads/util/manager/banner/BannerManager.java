package com.welvora.ads.util.manager.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the ads library's banner manager (library not served): there is never a banner
 * to load, so neither the first load nor a reload shows anything.
 */
public final class BannerManager {
    public BannerManager(Activity activity, LifecycleOwner owner, BannerBuilder builder) {
    }

    public void reloadAdNow() {
    }
}
