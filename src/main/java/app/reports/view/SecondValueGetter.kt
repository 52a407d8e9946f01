/*
 * Reads a chart range's second value, converted to Float, as a function object.
 */
package app.reports.view

import chart.ChartRange

object SecondValueGetter : Function1<ChartRange, Float> {
    override fun invoke(range: ChartRange): Float {
        return range.secondValue.toFloat()
    }
}
