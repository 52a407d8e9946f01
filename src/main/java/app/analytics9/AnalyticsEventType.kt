/*
 * Two internal analytics record kinds: plain events and identify records.
 */
package app.analytics9

internal enum class AnalyticsEventType {
    EVENT, IDENTIFY
}
