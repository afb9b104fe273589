/*
 * Serializable settings pairing an integer error log level with a flag that turns metrics on or
 * off.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogMetricsSettings(
    @SerialName("errorLogLevel") val errorLogLevel: Int,
    @SerialName("metricsEnabled") val metricsEnabled: Boolean,
)
