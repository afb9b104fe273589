package com.welvora.ads.util.manager.banner;

/** Stand-in for the ads library's banner settings (library not served). */
public final class BannerBuilder {
    public BannerBuilder isIdApi() {
        return this;
    }
}
