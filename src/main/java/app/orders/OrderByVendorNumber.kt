package app.orders

import io.realm.kotlin.TypedRealm
import app.realm.predicates.equalTo
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper

/** The live order whose vendor order number is [vendorNumber], or null when there is none (the scanner's order lookup). */
class OrderByVendorNumber(
    private val repository: OrdersStorage,
    private val vendorNumber: String,
) : (TypedRealm) -> Order? {
    override operator fun invoke(realm: TypedRealm): Order? =
        OrdersStorage.notDeletedQuery(realm, true)
            .equalTo("vendorOrderNumber", vendorNumber)
            .first()
            .find()
            ?.let(OrderMapper::toOrder)
}
