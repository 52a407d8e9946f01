package tracking

/** The analytics screen names, under the name that the order details import. */
typealias AnalyticsScreen = app.analytics.Screen2
