package app.dashboard3

import app.reports3.ReportsMetric

/** What the dashboard does when one of its metrics is tapped. */
fun interface ItemClickHandler {
    fun invoke(metric: ReportsMetric)
}
