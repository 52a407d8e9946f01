package events

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus under the name that its screens use: every call is handed on to greenrobot's default [EventBus].
 */
class EventDispatcher private constructor(private val bus: EventBus) {

    fun register(subscriber: Any) = bus.register(subscriber)

    fun subscribe(subscriber: Any) = bus.register(subscriber)

    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    fun post(event: Any) = bus.post(event)

    /** Drops the sticky events that earlier posts left behind. */
    fun reset() = bus.removeAllStickyEvents()

    companion object {
        @get:JvmName("default_")
        private val default get() = EventDispatcher(EventBus.getDefault())

        @JvmStatic
        fun getDefault(): EventDispatcher = default

        @JvmStatic
        fun getInstance(): EventDispatcher = default
    }
}
