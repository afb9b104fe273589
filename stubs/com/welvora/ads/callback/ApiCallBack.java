package com.welvora.ads.callback;

/** Stand-in for the ads library's config callback (library not served): called once the config is in. */
public class ApiCallBack {
    public void onReady() {
    }
}
