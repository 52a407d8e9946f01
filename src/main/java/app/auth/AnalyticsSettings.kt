package app.auth

import app.secrets.EncryptedSecrets
import featureflags.FeatureFlags

/**
 * Whether the product analytics (Amplitude, app.analytics.Analytics) run: the build must hold the service's key,
 * the app's analytics switch ([FeatureFlags.analyticsEnabled]) must let it collect, and the remote flag must allow it.
 */
class AnalyticsSettings {

    fun isAnalyticsAvailable(): Boolean = EncryptedSecrets.amplitudeApiKey.isNotEmpty()

    fun checkAnalyticsEnabled(callback: (Boolean) -> Unit) = callback(FeatureFlags.analyticsEnabled)

    /** The remote flag that lets the app send data to the analytics service. */
    suspend fun isAnalyticsAllowed(): Boolean = FeatureFlags.isAmplitudeEnabled()
}
