/*
 * Deletes every stored customer whose customerId is in the given list. Each match goes through
 * deleteCascadeFromRealm. The matches are first copied into a list, then logged by count, then
 * deleted one by one.
 */
package app.customers.query

import io.realm.kotlin.MutableRealm
import app.realm.predicates.inCollection
import com.ecwid.android.data.customers.api.storage.CustomerRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class DeleteCustomersCascadeLambda(
    val storage: CustomerStorageApi,
    val customerIds: List<Long>,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        // Copying the results to a list means the loop does not walk the query results while
        // entities are being removed.
        val found: List<CustomerRealmEntity> =
            storage.customerQuery(realm).inCollection("customerId", customerIds)
                .find()
                .toList()
        storage.log.debug(found.size, "findAndDeleteCascade(size = {})")
        found.forEach { entity ->
            entity.deleteCascadeFromRealm(realm)
        }
    }
}
