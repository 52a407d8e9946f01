/*
 * Runs collectFiltered over the full orders query, passing orderId as the filter text.
 */
package app.orders

class OrdersByIdLambda(
    private val repository: OrdersStorage,
    private val orderId: String
) : Function1<tl0.e_2, Any?> {

    override fun invoke(instance: tl0.e_2): Any? {
        val baseQuery = repository.ordersQuery(instance)
        return repository.collectFiltered(baseQuery, orderId)
    }
}
