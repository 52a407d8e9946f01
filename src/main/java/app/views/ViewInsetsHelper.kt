/*
 * Makes views follow window insets by adding inset offsets to the padding or margins they had at
 * setup. setupInsets captures those original values, wraps a handler in a PaddingInsetsListener
 * and installs it. Because the handler reads the captured values, every insets dispatch recomputes
 * from them instead of stacking on the previous result. Each public apply method picks one
 * handler, which changes one side or pair of sides and leaves the rest at their current values.
 */
package app.views

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.h_2
import androidx.core.view.ViewCompat
import kotlin.jvm.functions.Function4

object ViewInsetsHelper {
    fun applyBottomMargin(view: View) {
        view.setupInsets(ApplyBottomMarginListener)
    }

    @JvmStatic
    fun applyBottomPadding(view: View) {
        view.setupInsets(ApplyBottomPaddingListener)
    }

    fun applyTopMargin(view: View) {
        view.setupInsets(ApplyTopMarginListener)
    }

    fun applyTopPadding(view: View) {
        view.setupInsets(ApplyTopPaddingListener)
    }

    fun applyHorizontalPadding(view: View) {
        view.setupInsets(object :
            Function4<View, h_2, Rect, Rect, h_2> {
            override fun invoke(
                v: View,
                insets: h_2,
                padding: Rect,
                margin: Rect
            ): h_2 {
                // Padding changes only when layout params are set and insets.a.e()?.a() is
                // non-null; otherwise the view is left as it is.
                v.layoutParams?.let {
                    insets.a.e()?.a()?.let { insetsOffsets ->
                        val left = padding.left + insetsOffsets.a
                        val right = padding.right + insetsOffsets.c
                        view.setPadding(left, view.paddingTop, right, view.paddingBottom)
                    }
                }
                return insets
            }
        })
    }

    /**
     * Call once per view: a later call replaces the listener and recaptures padding and margins,
     * which by then already include any inset added earlier.
     */
    fun View.setupInsets(function: Function4<View, h_2, Rect, Rect, h_2>) {
        val paddingRect = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // Views without MarginLayoutParams get a zero margin rect; the margin handlers do nothing
        // for them anyway, because their cast fails.
        val marginRect = (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
        } ?: Rect(0, 0, 0, 0)
        val insetsListener =
            PaddingInsetsListener(
                function,
                paddingRect, marginRect
            )
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            insetsListener.onApplyWindowInsets(v, h_2(insets)).insets
        }
        // An insets pass is requested now if the view is attached, otherwise when it attaches; the
        // attach listener stays registered afterwards.
        if (isAttachedToWindow) {
            requestApplyInsets()
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    private object ApplyBottomMarginListener :
        Function4<View, h_2, Rect, Rect, h_2> {
        override fun invoke(
            view: View,
            insets: h_2,
            padding: Rect,
            margin: Rect
        ): h_2 {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Adds insets.a() to the captured bottom margin, not the current one, so repeated
                // dispatches do not accumulate.
                val bottomMargin = margin.bottom +
                    insets.a()
                it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, bottomMargin)
            }
            return insets
        }
    }

    private object ApplyBottomPaddingListener :
        Function4<View, h_2, Rect, Rect, h_2> {
        override fun invoke(
            view: View,
            insets: h_2,
            padding: Rect,
            margin: Rect
        ): h_2 {
            // Example: captured bottom padding 16 and insets.a() of 48 give 64; a later dispatch
            // with 0 restores 16 rather than keeping 64.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                padding.bottom + insets.a()
            )
            return insets
        }
    }

    private object ApplyTopMarginListener :
        Function4<View, h_2, Rect, Rect, h_2> {
        override fun invoke(
            view: View,
            insets: h_2,
            padding: Rect,
            margin: Rect
        ): h_2 {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Works like the bottom-margin handler, but adds insets.d() to the captured top
                // margin.
                val topMargin =
                    margin.top + insets.d()
                it.setMargins(it.leftMargin, topMargin, it.rightMargin, it.bottomMargin)
            }
            return insets
        }
    }

    private object ApplyTopPaddingListener :
        Function4<View, h_2, Rect, Rect, h_2> {
        override fun invoke(
            view: View,
            insets: h_2,
            padding: Rect,
            margin: Rect
        ): h_2 {
            view.setPadding(
                view.paddingLeft,
                padding.top + insets.d(),
                view.paddingRight,
                view.paddingBottom
            )
            return insets
        }
    }
}
