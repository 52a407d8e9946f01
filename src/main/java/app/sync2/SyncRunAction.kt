/*
 * Mode 0 stores the target's remote date as the discount coupons date; any other mode blocks the
 * calling thread until reloadCoroutine finishes for the target string.
 */
package app.sync2

import app.orders4.reloadCoroutine
import kotlinx.coroutines.runBlocking

internal class SyncRunAction(
    private val target: Any,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke(): Unit = when (mode) {
        0 -> SyncService.dispatcher.discountCoupons
            .setValue((target as SyncParams).remoteDate)
        else -> {
            val e = target as String
            runBlocking { reloadCoroutine(e) }
        }
    }
}
