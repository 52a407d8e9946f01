/*
 * Handles two callbacks, chosen by priority. With 0, it casts the reference to OrderEventPoster
 * and posts the OrderDetails result. Otherwise it treats the reference as a ReportsDetailFragment
 * and the result as a list, and takes the entry at the fragment's position.
 */
package app.orders.actions

import app.core.result.Result2 as Result
import app.orders4.OrderEventPoster
import com.ecwid.android.old.reports.view.detail.ReportsDetailFragment
import orderevents.OrderDetails

class OrderChartLambda(
    private val reference: Any,
    private val priority: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val forwarder = reference
        // priority selects which of the two callbacks this instance runs
        when (priority) {
            0 -> {
                val orderDetails = result as OrderDetails
                (forwarder as OrderEventPoster)(orderDetails)
            }
            else -> {
                val results = result as List<*>
                val view = forwarder as ReportsDetailFragment
                // An index outside the list gives a Failure rather than throwing, so the chart
                // stays untouched; for example, position 3 in a 2-item list.
                val item = results.getOrNull(view.position) as Result<*>?
                    ?: Result.Failure(Result.Failure.ErrorType.NULL)
                if (item is Result.Success<*>) {
                    // placedOrdersChart must be set by this point, or this throws.
                    view.placedOrdersChart.setPercents(item.value as String)
                    view.requestPagerLayout()
                }
            }
        }
    }
}
