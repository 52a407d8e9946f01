/*
 * Fetches one page of customers changed between the sync's throttled start and end dates, at a
 * given offset and page size, and wraps the response in a CustomersPage.
 */
package app.sync2

import app.core2.CallExecutor
import dates.DateValue
import com.ecwid.android.data.customers.api.network.objects.CustomersResponse
import customers.api.CustomersPage
import customers.api.GetUpdatedCustomersAction

class CustomersFetcher(private val syncContext: SyncParams) : (Int, Int) -> CustomersPage {
    /**
     * The executor result is cast to CustomersResponse, and any other type throws
     * ClassCastException.
     */
    override fun invoke(offset: Int, pageSize: Int): CustomersPage =
        (CallExecutor.execute(
            GetUpdatedCustomersAction(
                repository = SyncService.customerRepository,
                fromDate = DateValue.of(syncContext.throttledStartDate),
                toDate = DateValue.of(syncContext.throttledEndDate),
                offset = offset,
                size = pageSize
            )
        ) as CustomersResponse).let(::CustomersPage)
}
