/*
 * Fetches one page of deleted product ids between the throttled start and end dates, sending
 * SearchProductsCall through the products network API with the given offset and count.
 */
package app.sync2

import app.core2.CallExecutor as NetworkCalls
import app.dates.DateValue
import app.zaldenix.SearchProductsCall
import com.ecwid.android.data.common.network.DeletedIdsPage
import com.ecwid.android.data.common.network.DeletedIdsResponse

internal class DeletedProductsFetcher(
    private val context: SyncParams
) : Function2<Int, Int, DeletedIdsPage> {
    override fun invoke(offset: Int, count: Int) =
        SyncService.productsNetworkApi.run {
            val startDate = context.throttledStartDate
            val endDate = context.throttledEndDate
            // The result is cast to DeletedIdsResponse and wrapped whole in a DeletedIdsPage.
            val response: DeletedIdsResponse = NetworkCalls.execute(
                SearchProductsCall(this, DateValue.of(startDate), DateValue.of(endDate), offset, count)
            ) as DeletedIdsResponse
            DeletedIdsPage(response)
        }
}
