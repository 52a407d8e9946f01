package com.ecwid.android.ui.common

import android.app.Activity
import java.lang.ref.WeakReference

/** The login screen that is started (between onStart and onStop), and closing it when its work is done. */
class SessionHelper {

    private var attached: WeakReference<Activity>? = null

    val activity: Activity?
        get() = attached?.get()

    fun attach(activity: Activity) {
        attached = WeakReference(activity)
    }

    fun detach(activity: Activity) {
        if (attached?.get() === activity) attached = null
    }

    fun finishActivity(activity: Activity) {
        detach(activity)
        activity.finish()
    }
}
