/*
 * Upserts every customer of a fetched page into customer storage as one batch action named
 * "Customers", sized by the page's customer count.
 */
package app.sync2

import app.customers.query.UpsertCustomersBatchLambda
import app.realm2.LegacyRealm
import customers.api.CustomersPage

object CustomersSaver : (CustomersPage) -> Unit {
    override fun invoke(page: CustomersPage) {
        val customersStorage = SyncService.customerStorageApi
        val customers = page.customers
        LegacyRealm.doBatchAction("Customers", customers.size, UpsertCustomersBatchLambda(customers, customersStorage))
    }
}
