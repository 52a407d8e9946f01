package um0

import org.greenrobot.eventbus.EventBus

/**
 * greenrobot's EventBus under the short name that its Kotlin callers use: b() is the default bus, and each lettered
 * member hands on to the real one (e post, h postSticky, j register, l removeStickyEvent, n unregister).
 */
class c_2 private constructor(private val bus: EventBus) {

    fun e(event: Any?) = bus.post(event)

    fun h(event: Any?) = bus.postSticky(event)

    fun j(subscriber: Any) = bus.register(subscriber)

    fun l(event: Any?): Boolean = bus.removeStickyEvent(event)

    fun n(subscriber: Any) = bus.unregister(subscriber)

    companion object {
        @JvmStatic
        fun b(): c_2 = c_2(EventBus.getDefault())
    }
}
