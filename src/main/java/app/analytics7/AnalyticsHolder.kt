package app.analytics7

import androidx.annotation.StringRes

/** Reports the dashboard's taps, each named by its title's string id, to the app's analytics tracker. */
object AnalyticsHolder {
    fun track(@StringRes titleRes: Int) {
        analytics.AnalyticsHolder.tracker.track(titleRes)
    }
}
