package app.orders

import io.realm.kotlin.TypedRealm
import app.realm.predicates.applyPredicate
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper

/** The live orders whose tracking number is one of [trackingNumbers], in query order (none for an empty list). */
class OrdersByTrackingNumbers(
    private val repository: OrdersStorage,
    private val trackingNumbers: List<String>,
) : (TypedRealm) -> List<Order> {
    override operator fun invoke(realm: TypedRealm): List<Order> {
        if (trackingNumbers.isEmpty()) return emptyList()
        val predicate = trackingNumbers.indices.joinToString(" OR ") { "trackingNumber == \$$it" }
        return applyPredicate(OrdersStorage.notDeletedQuery(realm, true), trackingNumbers.toTypedArray<Any?>()) { predicate }
            .find()
            .map(OrderMapper::toOrder)
    }
}
