package mediation;

/** Stand-in for the IronSource mediation adapter's demand-only banner listener (SDK not served). */
public final class IronSourceBannerAdListener {
}
