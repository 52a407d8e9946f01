/*
 * Holds one customer id; invoking it suspends while the storage looks up that customer.
 */
package app.customers.query

import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class CustomerByIdSuspendLambda(
    val storage: CustomerStorageApi,
    val customerId: Long,
) {
    suspend operator fun invoke() = storage.findCustomerById(customerId)
}
