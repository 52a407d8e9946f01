package com.ecwid.android.view.helpers

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/** View lookups of the older Java screens. */
object ViewUtils {

    /** The view under [id] inside [parent], or null when it holds none. */
    @JvmStatic
    fun findChildView(parent: View, @IdRes id: Int): View? = parent.findViewById(id)

    /** The view under [id] in the activity's content, or null when it holds none. */
    @JvmStatic
    fun findView(activity: Activity, @IdRes id: Int): View? = activity.findViewById(id)
}
