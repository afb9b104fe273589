/*
 * Serializable wrapper whose one field, a VungleConfig, is read and written under the key vungle.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class DeviceExt(
    val vungle: VungleConfig
)
