package app.events

import org.greenrobot.eventbus.EventBus as GreenrobotEventBus

/**
 * The app's event bus: greenrobot's default bus. [getInstance] gives it with [clear], which drops the sticky events
 * (the last account settings and the like) when the user's data is reset.
 */
class EventBus private constructor(private val bus: GreenrobotEventBus) {

    fun register(subscriber: Any) = bus.register(subscriber)

    fun unregister(subscriber: Any) = bus.unregister(subscriber)

    fun post(event: Any) = bus.post(event)

    fun publish(event: Any) = post(event)

    fun clear() = bus.removeAllStickyEvents()

    fun clearSticky() = clear()

    companion object {
        @get:JvmName("instance_")
        private val instance by lazy { EventBus(GreenrobotEventBus.getDefault()) }

        @JvmStatic
        fun getInstance(): EventBus = instance

        @JvmStatic
        fun getDefault(): GreenrobotEventBus = GreenrobotEventBus.getDefault()
    }
}
