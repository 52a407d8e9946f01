/*
 * Forwards each value it receives to OrdersModel.post unchanged.
 */
package app.orders4

class PostEventRef(private val receiver: OrdersModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        OrdersModel.post(p1)
    }
}
