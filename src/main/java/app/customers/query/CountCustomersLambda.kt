/*
 * Counts the stored customers in a given realm through the storage's customer query, logs the
 * count, and returns it.
 */
package app.customers.query

import io.realm.kotlin.TypedRealm as RealmInstance
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class CountCustomersLambda(
    val storage: CustomerStorageApi,
) : (RealmInstance) -> Long {
    override fun invoke(realm: RealmInstance): Long {
        val size = storage.customerQuery(realm).count().find()
        this.storage.log.debug(size, "size({})")
        return size
    }
}
