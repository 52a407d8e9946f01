package app.intercom

/** The Intercom client under the name that this package's classes use. */
typealias DashboardFeature = IntercomClient
