package com.welvora.ads.service;

import android.content.Context;

import com.welvora.ads.callback.ApiCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads library's remote ad config (library not served): nothing is fetched, the
 * config "loads" at once and holds no ad unit ids.
 */
public final class AdmobApi {
    private static final AdmobApi INSTANCE = new AdmobApi();

    public static AdmobApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String link, String appId, ApiCallBack callback) {
        callback.onReady();
    }

    public List<String> getListIDByName(String name) {
        return new ArrayList<>();
    }

    public List<String> getListIDNativeIntro() {
        return getListIDByName("native_intro");
    }

    public List<String> getListIDAppOpenResume() {
        return getListIDByName("appopen_resume");
    }
}
