package app.intercom

import android.content.Context
import app.auth3.FeatureFlags
import com.ecwid.android.utils.NonFatalExceptionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger2
import logging.LoggerFactory

/**
 * The app's Intercom session: its client is built on first use by [IntercomManagerProvider] (the Intercom manager
 * when the feature is on, else a client that does nothing), and events are logged through it.
 */
class AnalyticsTracker(
    settings: FeatureFlags,
    context: Context,
    api: UserHashApi,
    exceptionsManager: NonFatalExceptionsManager,
) {
    val logger: Logger2 = LoggerFactory.create("Intercom")

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val client: Lazy<DashboardFeature> = lazy {
        IntercomManagerProvider(settings, this, context, api, exceptionsManager, scope).invoke()
    }

    fun trackEvent(name: String) {
        client.value.logEvent(name)
    }

    fun track(name: String) = trackEvent(name)
}
