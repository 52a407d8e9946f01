/*
 * Holds one analytics event: its type plus untyped event and user properties.
 */
package app.analytics3

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Any?,
    val userProperties: Any?
)
