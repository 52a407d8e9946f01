/*
 * Each call reads the date stored under orders in SyncService.dispatcher.
 */
package app.sync2

import java.util.Date

object SyncReviewsAction : () -> Date {
    override fun invoke(): Date =
        SyncService.dispatcher.orders.getValue()
}
