/*
 * Posts each received error, with its tag, as a PagingErrorEvent through OrdersModel.post2.
 */
package app.orders4

import orderevents.PagingErrorEvent

class ErrorReporter(
    private val tag: String?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        OrdersModel.post2(
            PagingErrorEvent(tag, it)
        )
    }
}
