/*
 * Mode 0 tells whether customers need a full load: true when the local date is unset or no
 * customers are stored; other modes run target as a function and return Unit.
 */
package app.sync2

import app.customerstorage.CountCustomersQuery
import app.realm2.LegacyRealm

internal class SyncCheckOrRun(
    private val target: Any,
    private val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (mode) {
        0 -> (target as SyncParams).let sync@{
            if (it.localDateUnset)
                return@sync true
            SyncService.customerStorageApi
                .let { storage -> LegacyRealm.readUserRealm(CountCustomersQuery(storage)) as Number }
                .let {
                    it.toLong() == 0L
                }
        }
        else -> {
            (target as () -> Any?).invoke()
            Unit
        }
    }
}
