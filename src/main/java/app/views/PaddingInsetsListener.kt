package app.views

import android.graphics.Rect
import android.view.View
import androidx.core.view.h_2
import kotlin.jvm.functions.Function4
import ui.view.OrderUpdateCallback

/**
 * Passes the applied window insets to [function] together with the view's initial padding
 * and margins, and returns what [function] returns.
 */
class PaddingInsetsListener(
    val function: Function4<View, h_2, Rect, Rect, h_2>,
    val paddingRect: Rect,
    val marginRect: Rect
) : OrderUpdateCallback {
    override fun onApplyWindowInsets(
        view: View,
        insets: h_2
    ): h_2 {
        // Uses the padding and margins captured at setup, so repeated inset passes start from the
        // original spacing instead of stacking.
        return function(view, insets, paddingRect, marginRect)
    }
}
