/*
 * Sets the view's top padding to the given padding's top plus an offset read from the insets,
 * keeping other sides and returning the insets.
 */
package app.views

import android.graphics.Rect
import android.view.View
import androidx.core.view.h_2
import kotlin.jvm.functions.Function4

object ApplyTopInsetPadding :
    Function4<View, h_2, Rect, Rect, h_2> {
    override fun invoke(
        view: View,
        insets: h_2,
        padding: Rect,
        margin: Rect
    ): h_2 {
        val topMargin = padding.top + insets.a.j().b
        view.setPadding(


            view.paddingLeft, topMargin, view.paddingRight, view.paddingBottom)
        return insets
    }
}
