package com.ecwid.android.impl.common.ui.charts

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart

/**
 * The line chart of a report screen: the actual period's line and the previous period's line over one x axis.
 * ReportDetailsBaseFragment styles it and sets its data.
 */
class ReportsLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LineChart(context, attrs, defStyle)
