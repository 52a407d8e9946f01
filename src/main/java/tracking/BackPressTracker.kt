package tracking

import app.api.AnalyticsTracker

/** Back from the shown screen, once its history entry is popped: the app's router leaves the screen. */
object BackPressTracker {
    fun onBackPressed() = AnalyticsTracker.navigateBack()
}
