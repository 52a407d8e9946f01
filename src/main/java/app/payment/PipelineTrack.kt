package app.payment

import app.analytics.Analytics2

/** Reports a step that the owner takes towards paying: the event, with the screen it was taken on. */
object PipelineTrack {
    fun track(eventName: String, screenName: String) {
        Analytics2.trackGlobalEvent(eventName, "screen_name" to screenName)
    }
}
