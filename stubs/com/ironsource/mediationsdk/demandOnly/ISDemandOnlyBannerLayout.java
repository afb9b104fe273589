package com.ironsource.mediationsdk.demandOnly;

/** Stand-in for the IronSource SDK's demand-only banner view (SDK not served). */
public final class ISDemandOnlyBannerLayout {
}
