/*
 * Captures a date range and paging window, and on invocation builds the call for customers changed
 * in that range.
 */
package customers.api

import dates.DateValue
import retrofit2.Call

internal class GetUpdatedCustomersAction(
    val repository: CustomerRepository,
    val fromDate: DateValue,
    val toDate: DateValue,
    val offset: Int,
    val size: Int
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        // The sort order is fixed to NAME_ASC.
        return repository.getService().getUpdatedCustomers(fromDate, toDate, offset, size, "NAME_ASC")
    }

}
