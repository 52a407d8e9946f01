package sales

import app.core.result.Result2
import chart.ChartRange

/** Where the store's sales of all its time come from: the figures whose sales total tells whether the site is launched. */
interface SalesSource {
    suspend fun syncSalesRequest(): Result2<ChartRange?>
}
