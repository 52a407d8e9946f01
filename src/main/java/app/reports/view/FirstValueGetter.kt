/*
 * Reads a chart range's first value, converted to Float, as a function object.
 */
package app.reports.view

import chart.ChartRange

object FirstValueGetter : Function1<ChartRange, Float> {
    override fun invoke(range: ChartRange): Float {
        return range.firstValue.toFloat()
    }
}
