/*
 * Waits three seconds and then, unless the context is stopped, stores the first 100 orders of the
 * request's window, replacing any existing ones.
 */
package app.sync2

import java.util.concurrent.TimeUnit

class ReviewsSyncLoop(private val stopCondition: SyncContext, private val request: SyncParams) {
    operator fun invoke() {
        if (request.localDateUnset) {
            return
        }

        // runCatching swallows any exception thrown by the sleep, so the stop check still runs.
        runCatching {
            TimeUnit.SECONDS.sleep(3) // wait for 3 seconds
        }

        if (!stopCondition.isStopped()) {
            val page = OrdersPageFetchLambda(request).invoke(
                0,
                100
            )

            val orders = page.orders
            SyncService.ordersStorage.insertOrReplaceAll(orders)
        }
    }
}
