/*
 * Holds two callbacks, and kind selects which one runs. Kind 0 is a categories-sync cleanup that
 * records the remote date as the dispatcher's categories value. Other kinds track an analytics
 * event for a FilterOrdersFragment.
 */
package app.sync2

import app.api.AnalyticsTracker
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment

class SyncActionLambda(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { val p = target as SyncParams; SyncService.dispatcher.categories.setValue(p.remoteDate) }
            else -> { val f = target as FilterOrdersFragment; f.getViewModel().analytics; AnalyticsTracker.track() }
        }
    }
}
