package analytics

/** The screenless analytics events under the name these Kotlin files use. */
typealias Analytics = AnalyticsTracker
