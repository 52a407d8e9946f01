package customerdata

/** The customer screens' analytics (tracking.CustomerTracking), under the name that the customer view model takes. */
typealias CustomerDataSource = tracking.CustomerTracking
