package app.orders

import app.orders.page.OrdersPage
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery

/** Reads, inside a realm read, one page of the orders that [queryFor] selects and that match [search], newest first. */
class OrdersPageQuery(
    private val queryFor: (TypedRealm) -> RealmQuery<OrderRealmEntity>,
    private val storage: OrdersStorage,
    private val search: String,
    private val offset: Int,
    private val limit: Int,
) : (Realm) -> OrdersPage {
    override fun invoke(realm: Realm): OrdersPage {
        val query = storage.applySearch(queryFor(realm), search)
        return OrdersPage(offset, limit, storage.queryRecentPage(query, offset, limit), query.count().find().toInt())
    }
}
