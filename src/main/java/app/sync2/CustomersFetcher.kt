package app.sync2

import app.core2.CallExecutor
import app.time.DateValue
import customers.api.CustomersPage
import customers.api.GetUpdatedCustomersAction

class CustomersFetcher(private val syncContext: SyncParams) : (Int, Int) -> CustomersPage {
    /**
     * Fetches one page of customers updated between the throttled start and end dates; offset and
     * pageSize go straight through as offset and limit.
     */
    override fun invoke(offset: Int, pageSize: Int): CustomersPage =
        CallExecutor.executeChecked(
            action = GetUpdatedCustomersAction(
                customerRepository = SyncService.customerRepository,
                startTime = DateValue.of(syncContext.throttledStartDate),
                endTime = DateValue.of(syncContext.throttledEndDate),
                offset = offset,
                limit = pageSize
            )
        ).let(::CustomersPage)
}
