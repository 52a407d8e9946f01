package analytics

/** The analytics screens, under the short name that these files use for them. */
typealias Screen = app.analytics.Screen2
