package app.auth

import app.secrets.EncryptedSecrets
import featureflags.FeatureFlags

/**
 * Whether the product analytics (Amplitude, app.analytics.Analytics) run: the build must hold the service's key,
 * and the app's analytics switch ([FeatureFlags.analyticsEnabled]) must let it collect.
 */
class AnalyticsSettings {

    fun isAnalyticsAvailable(): Boolean = EncryptedSecrets.amplitudeApiKey.isNotEmpty()

    fun checkAnalyticsEnabled(callback: (Boolean) -> Unit) = callback(FeatureFlags.analyticsEnabled)

    fun isAnalyticsAllowed(): Boolean = FeatureFlags.analyticsEnabled
}
