package com.ironsource.mediationsdk;

/** Stand-in for the IronSource SDK's banner size (SDK not served). */
public final class ISBannerSize {
}
