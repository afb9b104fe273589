package com.welvora.ads.callback;

/** Stand-in for the ads library's ad callback (library not served): the app overrides it. */
public class AdCallback {
    public void onNextAction() {
    }
}
