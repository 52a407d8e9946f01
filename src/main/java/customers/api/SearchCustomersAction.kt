/*
 * Packages a keyword search with paging into a function that builds the search call, always sorted
 * by NAME_ASC.
 */
package customers.api

import retrofit2.Call

class SearchCustomersAction(
    val repository: CustomerRepository,
    val keyword: String,
    val offset: Int,
    val size: Int
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        return repository.getService().searchCustomers(keyword, offset, size, "NAME_ASC")
    }

}
