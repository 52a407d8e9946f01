package app.orders

import com.ecwid.android.data.orders.objects.status.OrderStatusGroup
import java.util.Date
import kotlin.jvm.functions.Function1

class IncompleteOrderCountQuery(
    private val service: OrdersStorage,
    private val since: Date,
) : Function1<tl0.e_2, Any?> {

    /**
     * Counts Incomplete-status orders with sample orders excluded, after applyCreateDate narrows
     * them by [since].
     */
    override fun invoke(realm: tl0.e_2): Any? =
        (OrdersStorage.applyCreateDate(
            service,
            OrdersStorage.excludeSampleOrders(service.queryByStatuses(realm, OrderStatusGroup.Incomplete)),
            since,
        ) as bm0.f_2<*>).count().a() as Long?

}
