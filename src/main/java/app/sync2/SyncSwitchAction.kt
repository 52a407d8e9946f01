/*
 * Runs one of two actions chosen by kind. With 0 it persists the given SyncProgress along with the
 * captured SyncParams; with any other kind it passes a date chip to the captured filter fragment
 * for DELIVERY.
 */
package app.sync2

import app.orders.filter.FilterOrdersMode
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment
import orders.filter.FilterDateChipItem
import app.sync.callbacks.SyncProgress

class SyncSwitchAction(private val captured: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // captured must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val progress = o as SyncProgress?
                val c = captured as SyncParams
                SyncService.saveSyncState2(c.tag, c, progress)
            }
            else -> {
                val filter = o as FilterDateChipItem?
                val c = captured as FilterOrdersFragment
                c.viewModel.onDateRangeSelected(FilterOrdersMode.DELIVERY, filter)
            }
        }
    }
}
