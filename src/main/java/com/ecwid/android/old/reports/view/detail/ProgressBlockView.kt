/*
 * Custom FrameLayout that shows a titled metric with an icon, a main value, a secondary value and
 * a progress bar. The constructor inflates the layout and applies the title and icon attributes,
 * and the child views are then looked up lazily. Callers set the numbers through the setters and
 * switch between loading and loaded through updateLoadState.
 */
package com.ecwid.android.old.reports.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.result.LoadState
import app.reports.range.DotsAnimationTimer
import app.reports.res.IdRes
import app.reports.res.LayoutRes
import app.reports.res.StyleableRes
import app.strings.StringResources
import app.views.ViewUtils
import kotlin.jvm.JvmOverloads

class ProgressBlockView @JvmOverloads constructor(
    context: Context
    , val attrs: AttributeSet?
    , defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title by lazy { findViewById<TextView>(IdRes.progress_block_title) }
    private val value by lazy { findViewById<TextView>(IdRes.progress_block_value) }
    private val subValue by lazy { findViewById<TextView>(IdRes.progress_block_sub_value) }
    private val loadMarker by lazy { findViewById<TextView>(IdRes.progress_block_load_marker) }
    private val loadMarkerDots by lazy { findViewById<TextView>(IdRes.progress_block_load_marker_dots) }
    private val progress by lazy { findViewById<ProgressBar>(IdRes.progress_block_progress) }
    private val image by lazy { findViewById<AppCompatImageView>(IdRes.progress_block_image) }

    /**
     * Inflation must come before the first use of the lazy fields; a missing title attribute
     * becomes empty text, and the icon drawable is read before the attributes are recycled.
     */
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutRes.view_progress_block, this)
        val a = getContext().obtainStyledAttributes(attrs, StyleableRes.ProgressBlockView, 0, 0)
        title.text = a.getString(StyleableRes.ProgressBlockView_progressBlockTitle) ?: ""
        image.setImageDrawable(a.getDrawable(StyleableRes.ProgressBlockView_progressBlockIcon))
        a.recycle()
    }

    /**
     * ProgressBar clamps the value to its own range.
     */
    fun setProgressValue(progressValue: Int) {
        this.progress.progress = progressValue
    }

    fun setSubValue(subValueText: String) {
        this.subValue.text = subValueText
    }

    fun setValue(valueText: String) {
        this.value.text = valueText
    }

    /**
     * In LOADING, only the value text is blanked and the sub-value hidden, while the loading text
     * shows and the dots view joins the timer's dotViews; the progress bar and the value view stay
     * visible. Other states clear the loading text and show the sub-value again.
     */
    fun updateLoadState(state: LoadState, dotsAnimationTimer: DotsAnimationTimer) {
        if (state == LoadState.LOADING) {
            value.text = ""
            ViewUtils.setVisibility(INVISIBLE, subValue)
            loadMarker.text = context.getText(StringResources.reports_loading)
            dotsAnimationTimer.dotViews.add(loadMarkerDots)
        } else {
            loadMarker.text = ""
            ViewUtils.setVisibility(VISIBLE, subValue)
        }
    }
}
