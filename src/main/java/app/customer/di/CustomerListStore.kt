/*
 * Holds the analytics and feature-flag dependencies for the customer list and the reasons it can
 * close.
 */
package app.customer.di

import app.analytics.Analytics2
import app.auth3.FeatureFlags

class CustomerListStore(val source: Analytics2, val settings: FeatureFlags) {
    /**
     * analyticsName carries the string reported for each exit reason.
     */
    enum class ExitReason(val analyticsName: String) {
        CANCELLED("cancel"),
        CUSTOMER_OPENED("customer_opened"),
        NOTHING_FOUND("nothing_found")
    }
}
