package tracking

import app.analytics.Analytics2

/** The analytics of the abandoned cart screens: their events go to the app's tracker. */
class CartAnalytics {
    val analytics = Analytics2
}
