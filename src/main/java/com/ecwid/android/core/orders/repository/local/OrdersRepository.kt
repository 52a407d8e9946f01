package com.ecwid.android.core.orders.repository.local

import app.orders.OrdersStorage
import app.realm2.LegacyRealm
import com.ecwid.android.data.orders.objects.Order

/**
 * The orders stored on the device, newest first, a page at a time.
 */
class OrdersRepository(private val storage: OrdersStorage = OrdersStorage()) {

    /** [limit] orders from [offset] on. */
    fun getOrders(offset: Int, limit: Int): Page = LegacyRealm.readUserRealm { realm ->
        Page(storage.queryRecentPage(OrdersStorage.notDeletedQuery(realm, false), offset, limit))
    }

    class Page(val data: List<Order>)
}
