package app.orders

import io.realm.kotlin.TypedRealm
import app.realm.predicates.equalTo
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper

/** The live order whose order number is [number], or null when there is none (the scanner's order lookup). */
class OrderByNumber(
    private val repository: OrdersStorage,
    private val number: Long,
) : (TypedRealm) -> Order? {
    override operator fun invoke(realm: TypedRealm): Order? =
        OrdersStorage.notDeletedQuery(realm, true)
            .equalTo("orderNumber", number)
            .first()
            .find()
            ?.let(OrderMapper::toOrder)
}
