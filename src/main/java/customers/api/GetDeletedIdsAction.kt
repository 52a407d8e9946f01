/*
 * Captures a date range and paging window, and on invocation builds the call listing ids of
 * customers deleted in that range.
 */
package customers.api

import dates.DateValue
import retrofit2.Call

internal class GetDeletedIdsAction(
    val repository: CustomerRepository,
    val fromDate: DateValue,
    val toDate: DateValue,
    val offset: Int,
    val size: Int
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return repository.getService().getDeletedIds(fromDate, toDate, offset, size)
    }
}
