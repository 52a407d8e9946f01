package datasource

/** The customer screens' analytics (tracking.CustomerTracking), under the name that the customer editor takes. */
typealias CustomerDataSource = tracking.CustomerTracking
