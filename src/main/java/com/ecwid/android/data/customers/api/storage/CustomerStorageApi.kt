/*
 * Saves and looks up customers in Realm as CustomerRealmEntity rows matched by customerId. Lookups
 * run in LegacyRealm.readUserRealm over a TRUEPREDICATE query narrowed by customerId. Saves are
 * submitted to AppDispatchers at USER priority and run upsert, which uses the lazily built binding
 * to find an existing row before resolving or creating one.
 */
package com.ecwid.android.data.customers.api.storage

import app.contacts.Customer
import com.ecwid.android.data.customers.objects.CustomersPage
import com.ecwid.android.data.customers.objects.toCustomer
import app.realm2.AppDispatchers
import app.realm2.LegacyRealm
import app.entity.EntityUpdates
import logging.LoggerFactory
import app.realm.predicates.equalTo
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.TypedRealm as QueryScope
import io.realm.kotlin.types.RealmObject

class CustomerStorageApi {

    internal val log = LoggerFactory.create("CustomersStorageApi")

    /**
     * Created on first access; the binding's query matches rows by customerId.
     */
    internal val lazyStore = lazy {
        EntityUpdates.EntityBinding(
            // Finds the stored entity belonging to the given customer
            { customer: Customer -> truePredicate(this).equalTo("customerId", customer.customerId) },
            CustomerRealmEntity.mapper,
        )
    }

    /**
     * Returns null when no row has this id; otherwise converts the first match.
     */
    fun findCustomerById(id: Long): Customer? = LegacyRealm.readUserRealm {
        truePredicate(it)
            .equalTo("customerId", id)
            .first()
            .find()
            ?.let { entity ->
                entity.toCustomer()
            }
    }

    // Query over all stored customers, for the customer queries
    fun customerQuery(realm: QueryScope) = truePredicate(realm)

    suspend fun saveCustomer(customer: Customer) {
        AppDispatchers.submit("Customer", AppDispatchers.Priority.USER) { realm ->
            lazyStore.value.upsert(realm, customer)
        }
    }


    companion object {

        // Query over all stored customers
        private fun truePredicate(realm: QueryScope) = realm.query(CustomerRealmEntity::class, "TRUEPREDICATE")

        // Updates the entity that the binding finds for the source, or stores a new one made from it
        private fun <D, E : RealmObject> EntityUpdates.EntityBinding<D, E>.upsert(realm: MutableRealm, source: D) {
            // copyToRealm runs only when no row matched and resolveEntity returned an entity, so
            // an existing row is never copied again.
            val existing = factory(realm, source).first().find()
            val entity = EntityUpdates.resolveEntity(existing, source, mapper)
            if (existing == null && entity != null) realm.copyToRealm(entity, UpdatePolicy.ALL)
        }

        fun Iterable<CustomerRealmEntity>.toCustomersPage(offset: Int, limit: Int) = CustomersPage(
            map { it.toCustomer() }, offset, limit
        )
    }
}
