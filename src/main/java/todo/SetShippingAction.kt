/*
 * Click action that records the set-shipping card click, then opens the shipping setup web screen
 * in a modal navigator.
 */
package todo

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.ShippingSetupWebScreen
import hg.StringResources

class SetShippingAction(
	private val receiver: WelcomePresenter,
) : () -> Unit {
	override fun invoke() {
		receiver.analytics.trackCardClick(StringResources.dashboard_todo_card_widget_set_shipping_title)
		AnalyticsTracker.navigator(NavigatorType.MODAL).open(ShippingSetupWebScreen())
	}
}
