package com.ecwid.android.impl.common.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import androidx.core.graphics.ColorUtils
import reports2.ReportsLineChartDataSet

/**
 * The legend under a report chart: a colour mark and the title of the actual period, then those of the previous
 * period, in the colours that the chart draws their lines in. A period without data is left out.
 */
class ReportsLineChartLegendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val actualTitle = legendItem(ContextCompat.getColor(context, ColorResources.u2_accent_label))
    private val previousTitle = legendItem(
        // Faded, as the chart draws the previous period's line.
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, ColorResources.u2_contrast_fill), 80)
    )

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(actualTitle)
        addView(previousTitle)
    }

    private fun legendItem(color: Int): TextView = TextView(context).apply {
        val size = dp(8f).toInt()
        val mark = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(size, size)
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(mark, null, null, null)
        compoundDrawablePadding = dp(6f).toInt()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(ContextCompat.getColor(context, ColorResources.u2_label_secondary))
        setPadding(0, 0, dp(16f).toInt(), 0)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    fun setLegendData(actual: ReportsLineChartDataSet?, previous: ReportsLineChartDataSet?) {
        actualTitle.text = actual?.title
        actualTitle.visibility = if (actual == null) View.GONE else View.VISIBLE
        previousTitle.text = previous?.title
        previousTitle.visibility = if (previous == null) View.GONE else View.VISIBLE
    }
}
