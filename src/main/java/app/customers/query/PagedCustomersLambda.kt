/*
 * Returns one page of stored customers, sorted by the given column and order pairs. The whole
 * sorted result is fetched, then offset entries are skipped and at most size are kept. For
 * example, offset 20 and size 10 over 25 customers gives the last 5.
 */
package app.customers.query

import app.db.query.SortOrder
import io.realm.kotlin.TypedRealm as RealmInstance
import app.realm.predicates.sortBy
import com.ecwid.android.data.customers.api.storage.CustomerRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class PagedCustomersLambda(
    val storage: CustomerStorageApi,
    val pairs: List<Pair<String, SortOrder>>,
    val offset: Int,
    val size: Int,
) : (RealmInstance) -> List<CustomerRealmEntity> {
    override fun invoke(realm: RealmInstance): List<CustomerRealmEntity> {
        return storage
            .customerQuery(realm)
            .sortBy(pairs)
            .find()
            .drop(offset)
            .take(size)
    }
}
