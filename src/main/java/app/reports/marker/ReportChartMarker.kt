/*
 * Draws a tooltip over the tapped chart point. refreshContent keeps up to two lines of text for
 * the tapped entry, and draw, called later with the point's screen position, paints those lines
 * centred over it, inside the chart's width and below its top.
 */
package app.reports.marker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.ecwid.android.old.reports.view.chart.ReportEntry
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Marker of the revenue line chart: draws the tapped point's formatted revenue and, below it, its
 * period, centred above the point and kept inside the chart's width.
 */
class ReportChartMarker(context: Context, private val chart: View) : IMarker {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        // 12sp, so the text grows with the user's font scale.
        textSize = 12f * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var lines: List<String> = emptyList()

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // Any other kind of entry clears the lines, so draw paints nothing.
        lines = if (e is ReportEntry) listOf(e.formattedRevenue, e.formattedPeriod) else emptyList()
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        if (lines.isEmpty()) return
        val lineHeight = paint.fontSpacing
        val halfWidth = lines.maxOf { paint.measureText(it) } / 2f
        // Moves the centre so the widest line fits, e.g. width 300, half-width 40: posX 10 becomes
        // 40. maxOf keeps the bounds in order, since coerceIn throws when they cross.
        val x = posX.coerceIn(halfWidth, maxOf(halfWidth, chart.width - halfWidth))
        var y = maxOf(posY - lineHeight * lines.size, lineHeight)
        for (line in lines) {
            canvas.drawText(line, x, y, paint)
            y += lineHeight
        }
    }
}
