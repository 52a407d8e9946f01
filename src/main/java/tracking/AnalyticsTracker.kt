package tracking

import trial.TrialStore

/**
 * The analytics of a trial plan: started while the store is on a trial plan and stopped when it leaves it; its
 * [store] loads the trial's status. Screens are handed to the app's tracker hub ([app.api.AnalyticsTracker]).
 * Analytics is a service: this stand-in only keeps whether it runs.
 */
class AnalyticsTracker {

    @JvmField
    val store = TrialStore()

    @Volatile
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /** The one tracker, as Holder.INSTANCE. */
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = AnalyticsTracker()
        }
    }

    companion object {
        @JvmStatic
        fun trackScreen(screen: Any) = app.api.AnalyticsTracker.trackScreen(screen)
    }
}
