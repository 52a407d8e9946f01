package app.reports.chart

import app.charts.ChartRange

/** Bar value of a chart range: its visitors. */
object VisitorsValueGetter : (ChartRange) -> Int {
    override fun invoke(range: ChartRange): Int = range.visitors
}

/** Bar value of a chart range: its product views. */
object ProductViewsValueGetter : (ChartRange) -> Int {
    override fun invoke(range: ChartRange): Int = range.productViews
}

/** Bar value of a chart range: its placed orders. */
object OrdersValueGetter : (ChartRange) -> Int {
    override fun invoke(range: ChartRange): Int = range.orders
}
