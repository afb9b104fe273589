package com.welvora.ads.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the ads library's analytics logger (library not served): events go to Logcat. */
public final class AdmobEvent {
    private AdmobEvent() {
    }

    public static void logEvent(Context context, String name, Bundle params) {
        Log.d("AdmobEvent", name + " " + params);
    }
}
