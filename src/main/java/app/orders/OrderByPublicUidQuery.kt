package app.orders

import io.realm.kotlin.TypedRealm
import app.realm.predicates.equalTo
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper

/** The live order whose public uid is [publicUid], or null when there is none. */
internal class OrderByPublicUidQuery(
    private val repository: OrdersStorage,
    private val publicUid: String,
) : (TypedRealm) -> Order? {
    override operator fun invoke(realm: TypedRealm): Order? =
        OrdersStorage.notDeletedQuery(realm, true)
            .equalTo("publicUid", publicUid)
            .first()
            .find()
            ?.let(OrderMapper::toOrder)
}
