/*
 * Click action that records the add-product card click, then opens the product creation screen in
 * a modal navigator.
 */
package todo

import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.ProductCreatingScreen
import hg.StringResources

class AddProductAction(
	private val receiver: WelcomePresenter,
) : () -> Unit {
	override fun invoke() {
		receiver.analytics.trackCardClick(StringResources.dashboard_todo_card_widget_add_product_title)
		AnalyticsTracker.navigator(NavigatorType.MODAL).open(ProductCreatingScreen(null, null, null, 7))
	}
}
