/*
 * Adds up the totalWeight of each item findOrderItems gives for the code, typed as Double?. No
 * collection gives null, and an empty one gives 0.0.
 */
package app.orders

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity

class OrderItemDoubleSumQuery(
    private val service: OrdersStorage,
    private val code: String,
) : Function1<tl0.e_2, Double?> {

    override fun invoke(realm: tl0.e_2): Double? {
        val items: Iterable<OrderItemRealmEntity>? = service.findOrderItems(realm, code)
        return items?.sumOf { it.totalWeight }
    }

}
