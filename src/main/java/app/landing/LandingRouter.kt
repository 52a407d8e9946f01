package app.landing

import app.api.AnalyticsTracker

/** Leaves the shop app landing screen. */
class LandingRouter {
    fun close() = AnalyticsTracker.close()
}
