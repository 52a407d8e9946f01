package app.orders

import com.ecwid.android.data.orders.objects.status.OrderStatusGroup
import kotlin.jvm.functions.Function1

class OrderByCouponQuery(
    private val service: OrdersStorage,
    private val code: String,
) : Function1<tl0.e_2, Any?> {

    /**
     * Filters the Incomplete-status orders with collectFiltered by [code]; the status filter runs
     * first.
     */
    override fun invoke(realm: tl0.e_2): Any? = OrdersStorage.collectFiltered(
        service,
        service.queryByStatuses(realm, OrderStatusGroup.Incomplete),
        code
    )

}
