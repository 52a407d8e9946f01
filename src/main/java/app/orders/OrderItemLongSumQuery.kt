/*
 * Totals item quantities for the code as a Long, or returns null when findOrderItems returns null;
 * for example, quantities 2, null and 3 give 5.
 */
package app.orders

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity

class OrderItemLongSumQuery(
    private val service: OrdersStorage,
    private val code: String,
) : Function1<tl0.e_2, Long?> {

    override fun invoke(realm: tl0.e_2): Long? {
        val items: Iterable<OrderItemRealmEntity>? = service.findOrderItems(realm, code)
        // A missing quantity counts as zero.
        return items?.sumOf { it.quantity?.toLong() ?: 0L }
    }

}
