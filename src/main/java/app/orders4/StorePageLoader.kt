/*
 * Loads one page of orders through GetPendingPickupOrdersAction using only the search text, offset
 * and limit, with no sort settings, and forwards the page through PageItemSinkF.
 */
package app.orders4

import app.core2.subscribeAsync
import app.orders.actions.GetPendingPickupOrdersAction
import app.paging.list.CouponListCallback

class StorePageLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {
    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // A null query is sent as an empty string.
        subscribeAsync(
                PageItemSinkF(callback),
                null,
                GetPendingPickupOrdersAction(
                        OrdersModel.ordersRepository,
                        query.orEmpty(),
                        offset,
                        limit
                )
        )
    }
}
