package app.config

import kotlinx.serialization.Serializable

/**
 * Data class for COPPA configuration.
 */
@Serializable
data class COPPA(
    val isCoppa: Boolean?
) {
  /**
   * Empty companion lets extension functions be called on COPPA directly.
   */
  companion object
}
