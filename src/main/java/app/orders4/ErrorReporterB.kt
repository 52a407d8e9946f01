/*
 * Posts each error, with its nullable tag, as a PagingFailureEvent through OrdersModel.post2.
 */
package app.orders4

import orderevents.PagingFailureEvent

class ErrorReporterB(private val tag: String?) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        OrdersModel.post2(
            PagingFailureEvent(tag, th)
        )
    }
}
