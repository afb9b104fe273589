package com.welvora.ads.util;

import androidx.appcompat.app.AppCompatActivity;

import com.welvora.ads.callback.AdCallback;
import com.welvora.ads.callback.InterCallback;

/**
 * Stand-in for the ads library's splash-ad helper (library not served): no splash ad ever loads,
 * so showing one goes straight to the app's next action.
 */
public final class AdsSplash {
    public void showAdsSplashApi(AppCompatActivity activity, AdCallback adCallback, InterCallback interCallback) {
        interCallback.onNextAction();
    }

    public void onCheckShowSplashWhenFail(AppCompatActivity activity, AdCallback adCallback, InterCallback interCallback) {
    }
}
