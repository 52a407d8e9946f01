/*
 * Invoking it only records an analytics event through AnalyticsTracker.
 */
package order.select

import app.api.AnalyticsTracker
import com.ecwid.android.ui.selection2.view.order.OrderSelectFragment

internal class OrderSelectRefreshAction(
    private val fragment: OrderSelectFragment
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackEvent()
    }
}
