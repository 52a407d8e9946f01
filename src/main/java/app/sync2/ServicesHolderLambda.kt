/*
 * Reads the current customers value from SyncService.dispatcher and returns it as a Date.
 */
package app.sync2

import java.util.Date

object ServicesHolderLambda : Function0<Date> {
    override fun invoke(): Date {
        val syncStoreServiceHolder = SyncService.dispatcher.customers.getValue()
        return syncStoreServiceHolder
    }
}
