package app.analytics6

import app.analytics.AnalyticsManager

/**
 * The trail of one screen: what the user opened, changed and closed there goes to the log under
 * the screen's name, and screen events go to analytics with that name.
 */
class LogSink(@JvmField val screenName: String) {

    @JvmField
    val logger: EventSender = EventSender()

    private val log = Logger2(screenName)

    private val pending = StringBuilder()

    /** Sends one analytics event with the name of the screen it came from. */
    class EventSender {
        fun logEvent(eventName: String, screenName: String) {
            AnalyticsManager.trackGlobalEvent(eventName, "screen_name" to screenName)
        }
    }

    fun log(message: String) {
        synchronized(pending) { pending.append(message).append('\n') }
    }

    /** Sends the analytics event [eventName] from this screen. */
    fun trackAction(actionName: String) = logger.logEvent(actionName, screenName)

    fun track(resId: Int) = log("open ${resourceName(resId)}")

    fun logChanged(resId: Int) = log("changed ${resourceName(resId)}")

    fun logClosed() = log("close")

    fun logButtonClick(resId: Int) = log("click ${resourceName(resId)}")

    /** Writes the lines gathered so far to the log, as one entry. */
    fun flush() {
        val lines = synchronized(pending) {
            pending.toString().also { pending.setLength(0) }
        }
        if (lines.isNotEmpty()) log.log(lines.trimEnd())
    }

    /** The screen is left: the gathered lines are written, then the screen is marked closed. */
    fun finish() {
        logClosed()
        flush()
    }

    /** The field or section, by the id of the string resource that names it. */
    private fun resourceName(resId: Int): String = "#0x" + Integer.toHexString(resId)
}
