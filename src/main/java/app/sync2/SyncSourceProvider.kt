package app.sync2

import java.util.Date

/**
 * Reads the remote date that SyncRunAction mode 0 writes to discountCoupons.
 */
internal object SyncSourceProvider : Function0<Date> {
    override fun invoke(): Date = SyncService.dispatcher.discountCoupons.getValue()
}
