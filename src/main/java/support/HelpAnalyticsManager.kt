package support

import analytics.AnalyticsHolder
import app.analytics.Analytics2
import app.analytics.Screen2
import java.io.Closeable

/**
 * The help center's analytics. Each visit to the screen is one [session]: the sections opened in it are reported by
 * their titles' string ids and counted; closing the session reports the visit with that count, and [stop] readies a
 * fresh session for the next visit.
 */
object HelpAnalyticsManager {

    var session = Session()
        private set

    fun trackSection(titleRes: Int) {
        session.sectionsOpened++
        AnalyticsHolder.tracker?.track(titleRes)
    }

    fun stop() {
        session = Session()
    }

    class Session : Closeable {
        var sectionsOpened = 0

        override fun close() {
            Analytics2.trackScreenEvent(Screen2.HELP_CENTER, "help_center_closed", "sections_opened" to sectionsOpened)
        }
    }
}
