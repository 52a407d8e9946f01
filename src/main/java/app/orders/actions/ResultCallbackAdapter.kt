/*
 * Forwards each received order details object, unchanged, to the wrapped change detector.
 */
package app.orders.actions

import order.editor.ChangeDetector
import orderevents.OrderDetails

class ResultCallbackAdapter(private val detector: ChangeDetector) : Function1<OrderDetails, Unit> {
    override fun invoke(details: OrderDetails) {
        detector.invoke(details)
    }
}
