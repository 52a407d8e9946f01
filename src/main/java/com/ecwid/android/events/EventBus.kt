package com.ecwid.android.events

/** Posts the app's events on greenrobot's default event bus. */
object EventBus {

    fun post(event: Any) = org.greenrobot.eventbus.EventBus.getDefault().post(event)

    fun i(event: Any) = post(event)
}
