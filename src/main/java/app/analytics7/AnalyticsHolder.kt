package app.analytics7

import androidx.annotation.StringRes
import analytics.AnalyticsHolder as TapTrackerHolder

/** Reports the dashboard's taps, each named by its title's string id, to the app's analytics tracker. */
object AnalyticsHolder {
    val analytics = app.analytics.Analytics2

    fun track(@StringRes titleRes: Int) {
        TapTrackerHolder.tracker.track(titleRes)
    }
}
