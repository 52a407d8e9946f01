/*
 * Sums the quantities of one order's items. It returns null when findOrderItems gives null, and an
 * item with a null quantity adds zero.
 */
package app.orders

class OrderItemsTotalLambda(
    private val repository: OrdersStorage,
    private val orderId: String
) : Function1<tl0.e_2, Long?> {

    override fun invoke(instance: tl0.e_2): Long? {
        val items = repository.findOrderItems(instance, orderId) ?: return null
        var total = 0L
        for (item in items) {
            total += item.quantity?.toLong() ?: 0L
        }
        return total
    }
}
