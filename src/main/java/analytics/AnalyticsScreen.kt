package analytics

/** The analytics screens, under the name that these files use for them. */
typealias AnalyticsScreen = app.analytics.Screen2
