/*
 * Builds, but does not execute, a customer-group page request at a fixed offset.
 */
package app.customergroups

import app.core2.RetrofitHolder

class CustomerGroupsPageFetcher(
    private val source: CustomerAddressStorage,
    private val offset: Int
) {
    /**
     * Throws if the shared Retrofit instance is still null.
     */
    operator fun invoke() =
        RetrofitHolder.retrofit!!
                .create(CustomerGroupsApi::class.java)
                .fetchPage(offset, CustomerGroupsApi.PAGE_SIZE)
}
