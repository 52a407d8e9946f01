package com.ecwid.android.analytics

import app.api.AnalyticsTracker

/** The screens that analytics events are reported for. */
typealias ScreenName = app.analytics.Screen2

/** Analytics events bound to one screen, with typed parameters. */
object EventTracker {

    @JvmStatic
    fun forScreen(screen: ScreenName) = ScreenEvents(screen)

    class ScreenEvents(private val screen: ScreenName) {

        fun track(event: EventName, vararg params: Pair<ParamKey, ParamValue>) =
            AnalyticsTracker.ScreenTracker(screen)
                .trackByName(event.eventName, *params.map { (key, value) -> key.key to value.value }.toTypedArray())
    }
}

enum class EventName(val eventName: String) {
    LOGIN("login"),
}

enum class ParamKey(val key: String) {
    TYPE("type"),
}

enum class ParamValue(val value: String) {
    LOGIN_TYPE_OAUTH("oauth"),
}
