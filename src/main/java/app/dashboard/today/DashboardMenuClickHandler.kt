/*
 * Routes a menu item id from the today fragment to an action. The scanner item tracks a screen in
 * the modal navigator, the cart item starts a sale, and any other id does nothing. Each tap reads
 * the fragment's presenter afresh.
 */
package app.dashboard.today

import app.analytics.ScreenType
import app.api.AnalyticsTracker
import app.config.FeatureFlags
import app.di10.ViewIds
import app.modal2.NavigatorType
import app.order.editor.OrderEditorScreen
import app.scanner.ViewNotFound
import com.ecwid.android.ui.dashboard.today.TodayFragment

internal class DashboardMenuClickHandler(private val receiver: TodayFragment) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        val d = receiver.presenter
        when (itemId) {
            ViewIds.dashboard_scanner -> scannerClicked()
            ViewIds.dashboard_shopping_cart -> orderEditor(d)
            else -> Unit
        }
    }

    private fun scannerClicked() {
        val nav = AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
        nav.track(ViewNotFound(ScreenType.TODAY))
    }

    private fun orderEditor(d: DashboardPresenter) {
        // The action is tracked before the flag check, so every tap is counted, whichever branch
        // follows.
        d.screenTag.trackAction("process_sale")
        // When the flag is on, the order editor opens in the modal navigator with a null argument.
        // Otherwise the attached view, if any, shows its empty state.
        if (FeatureFlags.orderEditor.get()) {
            val nav = AnalyticsTracker.navigatorFor(NavigatorType.MODAL)
            nav.track(OrderEditorScreen(null))
        } else {
            d.view?.showEmpty()
        }
    }
}
