/*
 * Hands the orders in the Incomplete status group, together with the coupon code, to
 * collectFiltered and returns what it gives back.
 */
package app.orders

import com.ecwid.android.data.orders.objects.status.StatusGroup

class OrderByCouponQuery(
    private val service: OrdersStorage,
    private val code: String,
) : Function1<tl0.e_2, Any?> {

    override fun invoke(realm: tl0.e_2): Any? = service.collectFiltered(
        service.queryByStatuses(realm, StatusGroup.Incomplete),
        code
    )

}
