/*
 * Zero-argument callback bound to a ReportsOrdersFragment that logs the new-versus-returning
 * orders tap as a global analytics event.
 */
package app.filters

import app.analytics.Analytics2
import com.ecwid.android.impl.orders.ui.ReportsOrdersFragment

class ReportsOrdersVsReturnAction(
    private val fragment: ReportsOrdersFragment,
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.ordersViewModel
        Analytics2.trackGlobalEvent("reports_orders_new_vs_return_tapped")
    }
}
