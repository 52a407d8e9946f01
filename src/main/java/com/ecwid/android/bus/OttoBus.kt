package com.ecwid.android.bus

import com.squareup.otto.Bus

/** The app-wide Otto event bus that the older screens register with; i posts an event to it. */
class OttoBus private constructor() {

    private val bus = Bus()

    fun register(subscriber: Any) = bus.register(subscriber)

    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    fun i(event: Any) = bus.post(event)

    companion object {
        @JvmStatic
        val instance: OttoBus = OttoBus()
    }
}
