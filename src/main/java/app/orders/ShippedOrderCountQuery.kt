package app.orders

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.StatusFilter
import java.util.Date

class ShippedOrderCountQuery(
    private val service: OrdersStorage,
    private val since: Date,
) : Function1<tl0.e_2, Any?> {

    /**
     * Counts Shipped-status orders with sample orders excluded, after applyCreateDate narrows them by
     * [since].
     */
    override fun invoke(realm: tl0.e_2): Any? =
        (service.applyCreateDate(
            OrdersStorage.excludeSampleOrders(service.queryByStatuses(realm, StatusFilter(emptyList(), listOf(FulfillmentStatus.Shipped)))),
            since,
        ) as bm0.f_2<*>).count().find() as Long?

}
