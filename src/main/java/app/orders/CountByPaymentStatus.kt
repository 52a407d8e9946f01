package app.orders

import app.realm.predicates.inCollection
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import io.realm.kotlin.TypedRealm

/** How many stored orders (deleted ones aside) have one of these payment statuses. */
class CountByPaymentStatus(
    private val statuses: Array<PaymentStatus>,
    private val storage: OrdersStorage,
) : (TypedRealm) -> Long {
    override fun invoke(realm: TypedRealm): Long =
        OrdersStorage.notDeletedQuery(realm, true)
            .inCollection("paymentStatus", statuses.map { it.realmName() })
            .count()
            .find()
}
