/*
 * Click action that records the place-order card click, then opens the storefront starter screen
 * in a modal navigator.
 */
package todo

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.navigation.StorefrontStarterScreen
import hg.StringResources

class PlaceOrderAction(
	private val receiver: WelcomePresenter,
) : () -> Unit {
	override fun invoke() {
		receiver.analytics.trackCardClick(StringResources.dashboard_todo_card_widget_place_order_title)
		AnalyticsTracker.navigator(NavigatorType.MODAL).open(StorefrontStarterScreen())
	}
}
