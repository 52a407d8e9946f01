/*
 * Callback that stores received CustomerExtras in the status cache under its customer id, then
 * dispatches them, so the cache is updated before dispatch.
 */
package app.network2

import app.contacts.CustomerExtras

class StoreAndDispatch(private val customerId: Long) : (CustomerExtras) -> Unit {
    override fun invoke(customerExtras: CustomerExtras) {
        CustomerSync.customerStatusCache.put(customerId, customerExtras)
        CustomerSync.dispatch(customerExtras)
    }
}
