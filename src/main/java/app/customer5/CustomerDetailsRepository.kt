package app.customer5

import app.api.AnalyticsTracker
import app.cache.ProductLoader
import tracking.TrackingService

/**
 * What the customer details view model reaches beyond its customer: the screen navigators, the screens that it
 * opens and its analytics events.
 */
class CustomerDetailsRepository(
    val navigation: AnalyticsTracker,
    val screens: ProductLoader,
    val analyticsTracker: TrackingService,
)
