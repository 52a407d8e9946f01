/*
 * Click action that records the set-payment card click, then opens the payments web screen in a
 * modal navigator.
 */
package todo

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.PaymentsWebScreen
import hg.StringResources

class SetPaymentAction(
	private val receiver: WelcomePresenter,
) : () -> Unit {
	override fun invoke() {
		receiver.analytics.trackCardClick(StringResources.dashboard_todo_card_widget_set_payment_title)
		AnalyticsTracker.navigator(NavigatorType.MODAL).open(PaymentsWebScreen())
	}
}
