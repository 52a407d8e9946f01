package tracking

import app.analytics.Analytics2

/** The analytics of the customer screens: their events go to the app's tracker. */
class CustomerTracking {
    val tracker = Analytics2
}
