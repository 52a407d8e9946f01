/*
 * Extends AppCompatButton so that its label can be swapped for loadingText, a one-space string
 * carrying a LoaderSpan, while loading is true. The loading setter swaps the text and starts or
 * stops spinner, whose Drawable.Callback invalidates this button. Attach and detach restart or
 * stop spinner to match loading. buttonText keeps the label so it comes back when loading ends.
 */
package com.ecwid.android.ui.onboarding.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.d_2
import app.di10.AppResources
import app.resources.ColorResources
import app.resources.StyleableResources
import res.attrs.AttrIds
import widgetsupport.LoaderSpan

class OnboardingLoaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = AttrIds.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    internal val spinner: d_2
    private val loadingText: CharSequence

    /**
     * needStart and needStop are derived from spinner.e.isRunning, not from the old field value,
     * so repeating a value never starts or stops spinner twice. The callback is installed lazily
     * before the first start.
     */
    var loading: Boolean = false
        set(load) {
            val needStart = load && !spinner.e.isRunning
            val needStop = !load && spinner.e.isRunning
            field = load

            if (needStart) {
                if (spinner.callback == null) {
                    spinner.callback = SpinnerCallback()
                }
                spinner.start()
            } else if (needStop) {
                spinner.stop()
            }

            // For example, buttonText "Save" followed by loading = true shows loadingText, and
            // loading = false then restores "Save".
            text = if (load) loadingText else buttonText
        }

    /**
     * While loading is true, a new label is stored but not shown; it appears once loading becomes
     * false.
     */
    var buttonText: CharSequence = ""
        set(value) {
            field = value
            text = if (loading) loadingText else value
        }

    init {
        // defStyleAttr defaults to AttrIds.buttonStyle, so the theme's button style applies when
        // no other style is passed.
        val a = context.obtainStyledAttributes(attrs, StyleableResources.OnboardingLoaderButton, defStyleAttr, 0)
        // Holds a single color: progressBarColor from XML, or u2_label_primary when that attribute
        // is absent.
        val colors = intArrayOf(
            a.getColor(
                StyleableResources.OnboardingLoaderButton_progressBarColor,
                AppResources.getColor(ColorResources.u2_label_primary)
            )
        )

        spinner = d_2(context).apply {
            c(1)
            // apply the progress color and reset the ring to its first color
            b.i = colors
            b.a(0)
            b.a(0)
            invalidateSelf()
            // The bounds form a square whose side is b.q + b.h, truncated to Int.
            val sideLength = (b.q + b.h).toInt()
            setBounds(0, 0, sideLength, sideLength)
        }
        // The span covers the string's only character, from length - 1 to length, that is 0 to 1.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        loadingText = LoaderSpan(this).let { span ->
            SpannableString(" ").apply {
                setSpan(span, length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Assigned through the setter while loading is still false, so the label is shown right
        // away.
        buttonText = a.getString(StyleableResources.OnboardingLoaderButton_android_text) ?: ""

        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers loading set to true while detached, or a spinner stopped by onDetachedFromWindow.
        // The callback is installed here too if the setter never started spinner.
        if (loading && !spinner.e.isRunning) {
            if (spinner.callback == null) {
                spinner.callback = SpinnerCallback()
            }
            spinner.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stopped before super, and the loading flag stays true, so the next attach restarts
        // spinner.
        if (spinner.e.isRunning) {
            spinner.stop()
        }
        super.onDetachedFromWindow()
    }

    private inner class SpinnerCallback : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            // Only invalidation is forwarded to the button; scheduleDrawable and
            // unscheduleDrawable ignore their runnables.
            this@OnboardingLoaderButton.invalidate()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }
}
