package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * Window helpers of the editors: [a] dismisses the keyboard and clears the focus of the activity's focused view,
 * [b] lets the window take touches again or blocks them while a long action runs.
 */
object z0_2 {

    @JvmStatic
    fun a(activity: Activity) {
        val focused = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    @JvmStatic
    fun b(activity: Activity, touchable: Boolean) {
        if (touchable) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }
}
