package app.tracking

import app.analytics.Analytics2

/** Analytics of the order address screen. */
object AddressTracker {
    fun trackAddressDeleted() = Analytics2.trackGlobalEvent("order_address_deleted")
}
