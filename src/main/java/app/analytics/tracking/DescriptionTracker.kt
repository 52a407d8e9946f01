package app.analytics.tracking

/**
 * The description editors' tracker, held once in Koin (see [module]); the description repositories built beside it
 * send their events through AnalyticsTracker themselves.
 */
class DescriptionTracker
