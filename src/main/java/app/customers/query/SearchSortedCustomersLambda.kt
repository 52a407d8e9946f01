/*
 * Searches stored customers and returns one page as a CustomersPage. The query becomes a search
 * key, which is matched across the columns from CustomerSearchFieldsLambda. The matches are
 * sorted, sliced in memory by offset and size, logged, and wrapped.
 */
package app.customers.query

import app.db.query.SortOrder
import io.realm.kotlin.TypedRealm as RealmInstance
import app.query2.applyGroupQuery2 as applyGroupQuery
import com.ecwid.android.data.customers.objects.CustomersPage as Customers
import app.realm.predicates.sortBy
import util.SearchKeyBuilder.build as buildSearchKey
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

class SearchSortedCustomersLambda(
    val searchQuery: String,
    val storage: CustomerStorageApi,
    val offset: Int,
    val size: Int,
) : (RealmInstance) -> Customers {
    override fun invoke(realm: RealmInstance): Customers {
        val searchKey = buildSearchKey(searchQuery)
        val matches = storage
            .customerQuery(realm)
            .applyGroupQuery(CustomerSearchFieldsLambda(searchKey))
            .sortBy(
                listOf(
                    "nameInsensitive" to SortOrder.ASCENDING,
                    "name" to SortOrder.DESCENDING,
                    "registered" to SortOrder.ASCENDING,
                ),
            )
            .find()
        val page = matches
            .drop(offset)
            .take(size)
        // The log shows the page's actual size, which can fall below size on the last page.
        // toCustomersPage receives the requested size.
        this.storage.log.debugArgs("searchSorted(searchQuery = {}, offset = {}, size = {})", searchKey, offset, page.size)
        return with(CustomerStorageApi) { page.toCustomersPage(offset, size) }
    }
}
