package com.ecwid.android.general.base.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.core2.KeyboardVisibility

class ScrollViewWithFadingViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var scrollable = true

    init {
        // This listener sees each touch before onTouchEvent does.
        setOnTouchListener(KeyboardVisibility.KeyboardHidingTouchListener)
    }

    /**
     * While scrolling is off, touches are neither intercepted nor consumed and go on to other
     * views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

    /**
     * Enables or disables scrolling.
     *
     * @param isEnabled `true` if this ScrollView should be able to be scrolled, `false` if it should ignore all touch scroll events
     */
    fun setScrollingEnabled(isEnabled: Boolean) {
        // Same flag as setScrollable; the two setters do the same thing.
        scrollable = isEnabled
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}
