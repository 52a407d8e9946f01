/*
 * Mode 0 saves the given SyncProgress under the target SyncParams tag, as SyncResultHandler does;
 * any other mode ignores the input and returns target as FilterOrdersSettings.
 */
package app.sync2

import app.sync.callbacks.SyncProgress
import com.ecwid.android.data.orders.objects.FilterOrdersSettings

internal class OrderSettingsMapper(
    private val target: Any,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (mode) {
        0 -> {
            val s = it as SyncProgress
            val params = target as SyncParams
            SyncService.saveSyncState2(params.tag, params, s)
        }
        else -> target as FilterOrdersSettings
    }
}
