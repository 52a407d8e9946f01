/*
 * Builds a cold flow of CustomerResult values for one customer: first a snapshot pieced together
 * from CustomerSync's caches, then the result of a fresh sync, which is written back to the cache
 * before it is emitted.
 */
package app.network2

import app.contacts.CustomerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DataFlowEmitter(
    private val customerId: Long
) : () -> Flow<CustomerResult> {

    // Emits the cached state first (if any), then the freshly synced one.
    override fun invoke(): Flow<CustomerResult> = flow {

        // With no cached customer there is no first emission. Groups fall back to an empty list
        // when the sync marker is unset.
        CustomerSync.customerCache.get(customerId)?.let { customer ->

            val groups = CustomerSync.syncMarker.get()?.groups ?: emptyList()
            val extras = CustomerSync.customerStatusCache.get(customerId)

            emit(
                CustomerResult(
                    customerId = customerId,
                    customer = customer,
                    groups = groups,
                    extras = extras
                )
            )
        }

        val freshState = CustomerSync.syncCustomerState(customerId)
        CustomerSync.cacheCustomerState(customerId, freshState)

        emit(freshState)
    }
}
