package app.analytics

/** The analytics screens, under the name that these files use for them. */
typealias AnalyticsScreen = Screen2
