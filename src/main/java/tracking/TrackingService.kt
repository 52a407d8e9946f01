package tracking

import app.analytics.Analytics2

/** The customer details screen's own analytics event: a customer that the account may not see. */
class TrackingService {

    fun trackCustomerAccessDenied() = Analytics2.trackGlobalEvent("customer_access_denied")
}
