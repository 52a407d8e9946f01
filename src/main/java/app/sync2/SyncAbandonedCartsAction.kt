/*
 * Each call reads the date stored under reviews in SyncService.dispatcher.
 */
package app.sync2

import java.util.Date

object SyncAbandonedCartsAction : () -> Date {
    override fun invoke(): Date =
        SyncService.dispatcher.reviews.getValue()
}
