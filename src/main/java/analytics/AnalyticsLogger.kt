package analytics

/** The analytics event logger, under the name that these files use for it. */
typealias AnalyticsLogger = app.analytics.AnalyticsLogger
