/*
 * Upserts a collection of customers in one write realm, one at a time in iteration order. Each
 * customer is looked up with the store's factory query. A match is updated through the mapper
 * binding. Otherwise a new entity is created and inserted.
 */
package app.customers.query

import app.contacts.Customer
import io.realm.kotlin.MutableRealm
import app.realm.predicates.findFirstOrNull
import realmutils.insertEntity
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class UpsertCustomersBatchLambda(
    val customers: Collection<Customer>,
    val storage: CustomerStorageApi,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        val store = storage.lazyStore.value
        // Updates each stored entity when one matches, otherwise inserts a new one.
        for (customer in customers) {
            val existing = store.factory(realm, customer).findFirstOrNull()
            val mapper = store.mapper
            if (existing != null) {
                mapper.binding.update(customer, existing)
                // continue skips the insert, so a matched customer is never also added as a new
                // entity.
                continue
            }
            insertEntity(realm, mapper.creator(customer))
        }
    }
}
