/*
 * Posts each error as a PagingFailureEvent through OrdersModel.post2; here the tag cannot be null.
 */
package app.orders4

import orderevents.PagingFailureEvent

class ErrorReporterC(private val tag: String) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        OrdersModel.post2(
            PagingFailureEvent(tag, it)
        )
    }
}
