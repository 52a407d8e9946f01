/*
 * Routes analytics calls through one tracker picked lazily: Amplitude when the settings report
 * analytics available, otherwise one that drops every call. The Amplitude tracker keeps events in
 * a queue and user properties in a map until setUserId runs a setup coroutine that creates the
 * client. That setup then sends the stored properties and drains the queue. After that, each event
 * is sent directly, preceded by a resend of all stored properties. Global events skip this path
 * and go to Analytics2.
 */
package app.analytics

import app.auth.AnalyticsSettings
import app.core2.toLongOrZero
import app.di10.AnalyticsFeature
import app.logging.LoggerFactory
import app.secrets.EncryptedSecrets
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.TrackingOptions
import com.amplitude.core.events.Identify
import com.ecwid.android.intercommunication.AbstractApplication
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal object Analytics {

    private val application = AnalyticsFeature.component.application()

    private val settings = AnalyticsFeature.component.analyticsSettings()

    /**
     * Main-thread scope with a SupervisorJob, so a failed setup job does not cancel the scope for
     * later ones.
     */
    private val analyticsScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Shared by the whole object rather than held per tracker; only the latest setup job is kept.
     */
    private var analyticsJob: Job? = null

    /**
     * Evaluated on first use and then fixed for the process lifetime, so a later change in
     * availability is not picked up.
     */
    private val analyticsLazy = lazy {
        if (settings.isAnalyticsAvailable()) AmplitudeAnalytics(application, settings) else NoOpAnalytics()
    }

    @JvmStatic
    fun storeProperty(name: String, value: Serializable) {
        // With the Amplitude tracker this only stores the value; it reaches Amplitude on the next
        // flush.
        analyticsLazy.value.setUserProperty(name, value)
    }

    fun trackEvent(screen: AnalyticsScreen?, eventName: String, vararg params: Pair<String, String>) =
        analyticsLazy.value.trackEvent(screen, eventName, *params)

    fun setUserId(userId: Long?) = analyticsLazy.value.setUserId(userId)

    fun trackGlobalEvent(eventName: String, vararg properties: Pair<String, Any?>) = Analytics2.trackGlobalEvent(eventName, *properties)

    private class NoOpAnalytics : EventTracker {
        override fun trackEvent(screen: AnalyticsScreen?, eventName: String, vararg params: Pair<String, String>) {

        }

        override fun setUserId(userId: Long?) {

        }

        override fun setUserProperty(key: String, value: Serializable) {

        }
    }

    private class AmplitudeAnalytics(
        private val application: AbstractApplication, private val settings: AnalyticsSettings
    ) : EventTracker {

        private val logger = LoggerFactory.getLogger("AmplitudeAnalytics")

        /**
         * Guards pendingEvents together with the null check of amplitude in trackEvent, so each
         * event is either queued or sent, and the queue is drained under the same lock.
         */
        private val syncLock = Object()

        private val pendingEvents = mutableListOf<Event>()

        /**
         * Separate lock, so storing a property never waits on event queuing.
         */
        private val propertyLock = Object()

        /**
         * Entries are never removed, so every flush resends all properties stored so far; a
         * repeated key keeps its latest value.
         */
        private val userProperties = mutableMapOf<String, Serializable>()

        /**
         * Volatile so a client set by the setup coroutine on the main thread is visible to callers
         * on any thread.
         */
        @Volatile
        private var amplitude: Amplitude? = null

        @Synchronized
        override fun trackEvent(screen: AnalyticsScreen?, eventName: String, vararg params: Pair<String, String>) {
            val queued = synchronized(syncLock) {
                // List.add returns true here, so queued is true exactly when no client exists yet.
                if (amplitude == null) pendingEvents.add(Event(screen, eventName, params)) else false
            }
            if (!queued) {
                // Stored properties go out before each direct event, so they reach Amplitude ahead
                // of it.
                flushUserProperties()
                sendEvent(screen, eventName, params)
            }
        }

        @Synchronized
        override fun setUserId(userId: Long?) {
            // Each callback starts a fresh setup with the received flag.
            settings.checkAnalyticsEnabled { isAnalyticEnabled ->
                analyticsJob?.takeIf { it.isActive }?.cancel()
                analyticsJob = analyticsScope.launch {
                    setup(isAnalyticEnabled, userId)
                }
            }
        }

        override fun setUserProperty(key: String, value: Serializable) {
            synchronized(propertyLock) {
                userProperties[key] = value
            }
        }

        fun flushUserProperties() {

            // Copy under the lock so the iteration below cannot race setUserProperty.
            val properties = synchronized(propertyLock) {
                userProperties.toMap()
            }

            if(properties.isEmpty()) return

            val event = Identify()
            properties.forEach(event::set)

            // Clearing first and then setting leaves the profile holding only this snapshot.
            amplitude?.identify(Identify().clearAll())
            amplitude?.identify(event)

            logger.debug("sent user properties: ${event.properties["\$set"]}")
        }

        private fun sendEvent(screen: AnalyticsScreen?, eventName: String, params: Array<out Pair<String, String>>) {
            // Later pairs with a repeated key win, and the screen name then overwrites any param
            // using the same key.
            val event = mutableMapOf(*params)
            if (screen != null) {
                event[AnalyticsProperty.SCREEN_NAME.propertyName] = screen.screenName
            }
            // With no client the event is dropped, though the debug line still logs it.
            amplitude?.track(eventName, event)
            logger.debug("sent event: $eventName, with params: $event")
        }

        private suspend fun setup(
            enabled: Boolean, userId: Long?
        ) {
            // Both the callback flag and the settings must allow analytics; otherwise the client
            // is dropped.
            val isAnalyticsEnabled = if (enabled) settings.isAnalyticsAllowed() else false
            if (isAnalyticsEnabled) {
                val currentAmplitude = amplitude
                // A client is created only once, and only when toLongOrZero of the id is above
                // zero; e.g. a first call with id 0 creates nothing and events stay queued.
                if (currentAmplitude == null && userId.toLongOrZero() > 0L) {
                    val trackingOptions = TrackingOptions().apply {
                        disableAdid()
                        disableCity()
                        disableIpAddress()
                        disableLatLng()
                        disableDma()
                    }
                    val newAmplitude = Amplitude(
                        Configuration(EncryptedSecrets.amplitudeApiKey, application, trackingOptions = trackingOptions)
                    )
                    // Flushes buffered events when the JVM shuts down.
                    Runtime.getRuntime().addShutdownHook(Thread { newAmplitude.flush() })
                    amplitude = newAmplitude
                    newAmplitude.identify(Identify().unset("application_status"))
                }
                // Also runs for an existing client, so a later call switches the user id without
                // building a new client.
                amplitude?.setUserId(userId?.toString())
                logger.debug("set store id: $userId")
                // Once Amplitude is ready, send stored properties and the events queued before it.
                amplitude?.let {
                    flushUserProperties()
                    // Draining under syncLock means no trackEvent can append while the list is
                    // iterated and cleared.
                    synchronized(syncLock) {
                        pendingEvents.forEach { (screen, eventName, params) ->
                            sendEvent(screen, eventName, params)
                        }
                        pendingEvents.clear()
                    }
                }
            } else {
                // A null client makes later trackEvent calls queue again until another enabled
                // setup runs.
                amplitude = null
                logger.debug("amplitude analytics is disabled")
            }
        }

        /**
         * Snapshot of one trackEvent call, destructured when the queue is drained.
         */
        data class Event(
            val screen: AnalyticsScreen?, val eventName: String, val params: Array<out Pair<String, String>>
        )

    }

}
