/*
 * Supplies the stored products date, which is the local date for the products sync.
 */
package app.sync2

import java.util.Date

object StoreProvider : () -> Date {

    override fun invoke(): Date = SyncService.dispatcher.products.getValue()
}
