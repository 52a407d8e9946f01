package com.ecwid.android.impl.common.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ColorResources
import reports2.ReportsLineChartSelectedValues

/**
 * The box shown over a report chart at the selected point: the actual period's value and date, then the previous
 * period's. A line without text is hidden.
 */
class ReportsLineChartValuesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val actualValue = line(ColorResources.u2_accent_label, bold = true)
    private val actualDate = line(ColorResources.u2_label_secondary, bold = false)
    private val previousValue = line(ColorResources.u2_label_primary, bold = true)
    private val previousDate = line(ColorResources.u2_label_secondary, bold = false)

    init {
        orientation = VERTICAL
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        addView(actualValue)
        addView(actualDate)
        addView(previousValue)
        addView(previousDate)
    }

    private fun line(color: Int, bold: Boolean): TextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, if (bold) 14f else 12f)
        setTextColor(ContextCompat.getColor(context, color))
        if (bold) setTypeface(typeface, Typeface.BOLD)
    }

    fun setData(values: ReportsLineChartSelectedValues) {
        show(actualValue, values.actualValue)
        show(actualDate, values.actualDateText)
        show(previousValue, values.previousValue)
        show(previousDate, values.previousDateText)
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
