/*
 * Serializable template settings holding two optional string-keyed replacement maps, plain and
 * cacheable, each null by default.
 */
package app.config

import kotlinx.serialization.Serializable

/**
 * Data class for template settings.
 */
@Serializable
data class TemplateSettings(
    val normalReplacements: Map<String, String>? = null,
    val cacheableReplacements: Map<String, CacheableReplacement>? = null
) {
  /**
   * An empty companion lets extension functions be attached to the type itself.
   */
  companion object
}
