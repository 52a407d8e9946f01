/*
 * Holds the app-wide analytics handle and sends named events with string parameters. It also reads
 * a device flag on the IO dispatcher, where a null result counts as false.
 */
package app.analytics

import app.bundle.BundleBuilder
import app.core2.RemoteFlagsClient
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AnalyticsLogger {

    /**
     * This must be assigned before logEvent or flagsTesterLambda runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val scope = CoroutineScope(Dispatchers.IO)
    private val testerClient = RemoteFlagsClient()

    // Reads the debug system property that marks this device as a remote flags tester
    suspend fun isDebugFlagsTester(): Boolean =
        withContext(Dispatchers.IO) {
            testerClient.readFlag("debug.ecwid.flags.tester")
        } ?: false

    fun logEvent(screenName: String?, eventName: String, vararg params: Pair<String, String>) {
        // A non-null screen name is appended last as a "screen" pair; with null the caller's
        // params pass through unchanged.
        val paramsWithScreenName =
            if (screenName != null) arrayOf(*params, Pair("screen", screenName)) else params
        firebaseAnalytics.logEvent(eventName, BundleBuilder.build(*paramsWithScreenName))
    }
}
