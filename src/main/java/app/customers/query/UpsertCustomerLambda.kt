/*
 * Inserts or updates one customer in a write realm. The store's factory builds the query that
 * finds the matching entity. A match is updated in place through the mapper's binding. Otherwise
 * the mapper creates a new entity, which insertEntity adds. The store is read from lazyStore on
 * every call.
 */
package app.customers.query

import app.contacts.Customer
import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirstOrNull
import realmutils.insertEntity
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class UpsertCustomerLambda(
    val customer: Customer,
    val storage: CustomerStorageApi,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val store = storage.lazyStore.value
        // Updates the stored entity when one matches, otherwise inserts a new one.
        val existing = store.factory(realm, customer).findFirstOrNull()
        val mapper = store.mapper
        if (existing != null) {
            mapper.binding.update(customer, existing)
        } else {
            insertEntity(realm, mapper.creator(customer))
        }
    }
}
