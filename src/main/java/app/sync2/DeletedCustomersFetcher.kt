/*
 * Fetches one page of deleted customer ids: the throttled start and end dates, wrapped as
 * DateValue, bound a GetDeletedIdsAction sent with the given offset and count through the customer
 * repository.
 */
package app.sync2

import app.core2.CallExecutor as NetworkCalls
import customers.api.GetDeletedIdsAction
import app.dates.DateValue
import com.ecwid.android.data.common.network.DeletedIdsPage
import com.ecwid.android.data.common.network.DeletedIdsResponse

internal class DeletedCustomersFetcher(
    private val context: SyncParams
) : Function2<Int, Int, DeletedIdsPage> {
    override fun invoke(offset: Int, count: Int) = SyncService.customerRepository.run {
        val startDate = context.throttledStartDate
        val endDate = context.throttledEndDate
        val dateStart = DateValue.of(startDate)
        val dateEnd = DateValue.of(endDate)
        // A response of any other type fails the cast with ClassCastException.
        val response: DeletedIdsResponse =
            NetworkCalls.execute(GetDeletedIdsAction(this, dateStart, dateEnd, offset, count)) as DeletedIdsResponse
        DeletedIdsPage(response)
    }
}
