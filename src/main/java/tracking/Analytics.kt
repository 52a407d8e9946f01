package tracking

import app.analytics.AnalyticsManager

/** The analytics calls made around sign-up and sign-out, handed on to the app's trackers. */
object Analytics {

    object AnalyticsTracker {
        /** Events go to the trackers as they are tracked, so nothing is held back to send here. */
        @JvmStatic
        fun flush() = Unit
    }

    object User {
        /** Events after sign-out belong to no user. */
        @JvmStatic
        fun clearUserId() = AnalyticsManager.setUserId(null)
    }
}
