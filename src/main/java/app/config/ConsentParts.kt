package app.config

import kotlinx.serialization.Serializable

/** Parts of the ad SDK's config models that the models in this package hold. */
@Serializable
data class CcpaConsent(val status: String)

@Serializable
data class GdprConsent(val status: String)

@Serializable
data class CoppaConsent(val isCoppa: Boolean?)

@Serializable
data class VungleConfig(val gaid: String? = null)

@Serializable
data class CacheableReplacement(val url: String? = null)
