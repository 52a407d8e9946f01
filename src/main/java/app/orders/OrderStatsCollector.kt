package app.orders

import app.prefs.PreferenceKeys
import app.prefs.PreferencesEditor
import app.realm2.LegacyRealm
import app.summary.OrdersSummary
import java.util.Date

/**
 * Shared body of two callbacks, picked by [kind]: `0` counts the orders of every
 * status bucket, any other value stores [captured] as a preference value.
 */
class OrderStatsCollector(
    private val captured: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val captured = this.captured
        when (kind) {
            0 -> {
                // For kind 0, captured must be an OrdersStorage, or this cast throws.
                val storage = captured as OrdersStorage
                // Date(0L) is the epoch, so each count starts from the earliest create date; a
                // null count fails the Number cast.
                val paidCount = (LegacyRealm.readUserRealm(PaidOrderCountQuery(storage, Date(0L))) as Number).toLong()
                val awaitingPaymentCount =
                    (LegacyRealm.readUserRealm(AwaitingPaymentOrderCountQuery(storage, Date(0L))) as Number).toLong()
                val incompleteCount = (LegacyRealm.readUserRealm(IncompleteOrderCountQuery(storage, Date(0L))) as Number).toLong()
                val processingCount = (LegacyRealm.readUserRealm(ProcessingOrderCountQuery(storage, Date(0L))) as Number).toLong()
                val shippedCount = (LegacyRealm.readUserRealm(ShippedOrderCountQuery(storage, Date(0L))) as Number).toLong()
                val cancelledCount = (LegacyRealm.readUserRealm(CancelledOrderCountQuery(storage, Date(0L))) as Number).toLong()
                // Argument order must match OrdersSummary's parameters; all are Long, so a swap still
                // compiles.
                return OrdersSummary(
                    paidCount,
                    awaitingPaymentCount,
                    incompleteCount,
                    processingCount,
                    shippedCount,
                    cancelledCount
                )
            }
            else -> {
                // Here p1 must be a PreferencesEditor and captured a String, or the casts throw.
                val editor = p1 as PreferencesEditor
                editor.set(PreferenceKeys.textValue, captured as String)
                return Unit
            }
        }
    }

}
