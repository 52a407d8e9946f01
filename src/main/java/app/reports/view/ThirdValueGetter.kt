/*
 * Reads a chart range's third value, converted to Float, as a function object.
 */
package app.reports.view

import chart.ChartRange

object ThirdValueGetter : Function1<ChartRange, Float> {
    override fun invoke(range: ChartRange): Float {
        return range.thirdValue.toFloat()
    }
}
