package analytics

/** The screenless analytics events under the name the onboarding uses. */
typealias EventTracker = AnalyticsTracker
