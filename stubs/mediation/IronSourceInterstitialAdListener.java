package mediation;

/** Stand-in for the IronSource mediation adapter's demand-only interstitial listener (SDK not served). */
public final class IronSourceInterstitialAdListener {
}
