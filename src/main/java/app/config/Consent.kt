package app.config

import kotlinx.serialization.Serializable

/**
 * Data class for consent configuration.
 */
@Serializable
data class Consent(
    val ccpa: CcpaConsent,
    val gdpr: GdprConsent,
    val coppa: CoppaConsent
) {
  /**
   * Empty companion lets extension functions be called on Consent directly.
   */
  companion object
}
