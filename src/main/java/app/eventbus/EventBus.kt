package app.eventbus

import org.greenrobot.eventbus.EventBus as GreenrobotEventBus

/** The app's event bus: greenrobot's default [GreenrobotEventBus], under the name that its syncs use. */
object EventBus {
    @JvmStatic
    fun instance(): GreenrobotEventBus = GreenrobotEventBus.getDefault()

    @JvmStatic
    fun getDefault(): GreenrobotEventBus = instance()
}
