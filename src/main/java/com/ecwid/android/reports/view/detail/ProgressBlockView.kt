/*
 * Shows one report metric as a block with a title and icon from XML attributes, a value, a
 * sub-value, a progress bar and a loading marker. The layout is inflated into this frame before
 * attributes are applied. Callers then fill values through the setters and toggle the loading look
 * with setLoadingState, whose dots are animated by a ReportTimer.
 */
package com.ecwid.android.reports.view.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ecwid.android.common.view.ViewUtils
import com.ecwid.android.reportsdata.state.LoadingState
import com.ecwid.android.reportsui.IdRes
import com.ecwid.android.reportsui.LayoutRes
import com.ecwid.android.reportsui.StringRes
import com.ecwid.android.reportsui.StyleableRes
import com.ecwid.android.reportsui.timer.ReportTimer

class ProgressBlockView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lookups are lazy and asserted non-null, so they only work after the inflate below; a missing
     * id fails on first access.
     */
    private val titleView by lazy { findViewById<TextView>(IdRes.progress_block_title)!! }
    private val valueView by lazy { findViewById<TextView>(IdRes.progress_block_value)!! }
    private val subValueView by lazy { findViewById<TextView>(IdRes.progress_block_sub_value)!! }
    private val loadMarkerView by lazy { findViewById<TextView>(IdRes.progress_block_load_marker)!! }
    private val loadMarkerDotsView by lazy { findViewById<TextView>(IdRes.progress_block_load_marker_dots)!! }
    private val progressBar by lazy { findViewById<ProgressBar>(IdRes.progress_block_progress)!! }
    private val imageView by lazy { findViewById<AppCompatImageView>(IdRes.progress_block_image)!! }

    init {
        LayoutInflater.from(context).inflate(LayoutRes.view_progress_block, this)

        // Must follow the inflate call, since it writes into the lazily found title and image
        // views.
        applyAttributes()
    }

    private fun animateLoadMarkerDots(reportTimer: ReportTimer) {
        reportTimer.animateDots(loadMarkerDotsView)
    }

    private fun applyAttributes() {
        // Styled attributes are only read when the view is inflated from XML
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableRes.ProgressBlockView, 0, 0).run {
                // A title attribute left unset yields an empty title instead of null.
                titleView.text = getString(StyleableRes.ProgressBlockView_progressBlockTitle) ?: ""
                imageView.setImageDrawable(getDrawable(StyleableRes.ProgressBlockView_progressBlockIcon))
                recycle()
            }
        }
    }

    fun setValue(text: String) {
        valueView.text = text
    }

    fun setSubValue(text: String) {
        subValueView.text = text
    }

    fun setProgress(progressValue: Int) {
        progressBar.progress = progressValue
    }

    /**
     * Loading blanks the value, hides the sub-value and shows the loading text with dots; any
     * other state clears the marker and shows the sub-value, keeping whatever value text was last
     * set.
     */
    fun setLoadingState(loadingState: LoadingState, reportTimer: ReportTimer) {
        if (loadingState == LoadingState.LOADING) {
            valueView.text = ""
            ViewUtils.hide(subValueView)
            loadMarkerView.text = context.getText(StringRes.reports_loading)
            animateLoadMarkerDots(reportTimer)
        } else {
            loadMarkerView.text = ""
            ViewUtils.show(subValueView)
        }
    }
}
