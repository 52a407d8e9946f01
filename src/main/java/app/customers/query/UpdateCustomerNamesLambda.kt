/*
 * Renames stored customers from an id-to-name map, looking up each id with its own query.
 * nameInsensitive is kept in step with name. Ids with no stored customer are skipped without
 * error.
 */
package app.customers.query

import io.realm.kotlin.MutableRealm
import app.realm.predicates.equalTo
import util.SearchKeyBuilder.build as buildSearchKey
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class UpdateCustomerNamesLambda(
    val namesById: Map<Long, String>,
    val storage: CustomerStorageApi,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        namesById.forEach { (customerId, name) ->
            val entity = storage
                .customerQuery(realm)
                .equalTo("customerId", customerId)
                .first()
                .find()
            if (entity != null) {
                entity.name = name
                // The key is built from the name just assigned, so searches on nameInsensitive
                // match the new name.
                entity.nameInsensitive = buildSearchKey(entity.name)
            }
        }
    }
}
