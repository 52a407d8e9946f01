/*
 * Reads a flag from the held view's root window insets rather than the passed insets, reports it
 * to the callback when it changes, and passes the insets through unchanged.
 */
package app.views

import android.view.View
import androidx.core.view.h_2
import app.core2.TryEmitReference
import kotlin.jvm.internal.Ref
import ui.view.OrderUpdateCallback

internal class KeyboardVisibilityListener(
    private val view: View,
    private val lastVisible: Ref.BooleanRef,
    private val callback: TryEmitReference,
) : OrderUpdateCallback {
    override fun onApplyWindowInsets(
        view: View,
        insets: h_2
    ): h_2 {
        val isKeyboardVisible = h_2.h(
            null,
            this.view.rootWindowInsets
        ).a.p(8)
        // The shared last value suppresses callbacks for repeated, unchanged states.
        if (lastVisible.element != isKeyboardVisible) {
            callback.invoke(isKeyboardVisible)
            lastVisible.element = isKeyboardVisible
        }
        return insets
    }
}
