package app.auth3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsManager
import app.analytics.Screen2
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The account's settings as the screens read them, injected by Koin: ProfileModule binds AccountSettingsManager,
 * which extends this, under this type. A plain instance reads the same shared settings.
 */
open class Analytics {

    /** The settings as last loaded (AccountSettings.EMPTY before the first load). */
    fun getAccountSettings(): AccountSettings = AccountSettingsManager.getSettings()

    fun currentSettings(): AccountSettings = getAccountSettings()

    fun getCachedSettings(): AccountSettings = getAccountSettings()

    fun getAccount(): AccountSettings = getAccountSettings()

    fun currentAccount(): AccountSettings? = getAccountSettings().takeUnless { it == AccountSettings.EMPTY }

    /** Loads the settings from the server. */
    suspend fun fetchSettings(): Result<AccountSettings> = suspendCancellableCoroutine { continuation ->
        AccountSettingsManager.requestSettings(
            onSuccess = { continuation.resume(Result.success(it)) },
            onFailure = { continuation.resume(Result.failure(it)) },
        )
    }

    /** Signed in, registered or switched to another account: the settings of that account are loaded. */
    fun onSignedIn() = AccountSettingsManager.reload()

    fun onRegistrationCompleted() = AccountSettingsManager.reload()

    fun complete() = AccountSettingsManager.reload()

    fun resetForNewAccount() = AccountSettingsManager.reload()

    fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, String>) =
        AnalyticsManager.trackGlobalEvent(eventName, *properties)

    companion object {
        @JvmField
        val instance: Analytics = Analytics()

        fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, String>) =
            AnalyticsManager.trackGlobalEvent(eventName, *properties)

        fun trackEvent(screen: Screen2?, event: AnalyticsEvent) = AnalyticsManager.trackEventWithProperties(screen, event)
    }
}
