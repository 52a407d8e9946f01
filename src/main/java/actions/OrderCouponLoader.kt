/*
 * Loads a page of orders for a coupon and hands it to the callback on the main dispatcher.
 */
package actions

import app.orders.OrderItemPageQuery
import app.paging.Page
import app.paging.list.CouponListCallback
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderCouponLoader(private val repository: CouponsViewModel, private val couponId: Long, private val storeId: Int, private val limit: Int, val callback: CouponListCallback<Order>) {

    suspend fun load() {
        val cachedCode = repository.couponDetailsCache.get(couponId)?.coupon?.uniqueCouponCode
        // The code comes from the details cache first, then from fetchCouponCode. If both give
        // null, load returns early and the callback is never called.
        val couponCode = cachedCode ?: repository.fetchCouponCode(couponId) ?: return

        val entitiesBlock = LegacyRealm.readUserRealm(OrderItemPageQuery(repository.preferences, couponCode, storeId, limit))

        withContext(Dispatchers.Main) { callback.onLoaded(entitiesBlock as Page<*>) }
    }
}
