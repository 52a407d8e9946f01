/*
 * Callback chosen by kind: 0 writes a trial days-left title to the owner's fragment, and any other
 * kind posts the value as a sticky event to a ProductsModel receiver.
 */
package app.freeaccount

import app.di10.AppResources
import app.product.sync.ProductsModel
import hg.AppPlurals
import hg.StringResources

class TrialDaysLabelBinder(
	receiver: Any,
	private val kind: Int,
) : (Any?) -> Unit {
	private val receiver = receiver

	override fun invoke(value: Any?) {
		when(kind) {
			0 -> {
				val days = (value as Number).toInt()
				val _this = receiver as FreeAccountViewModel
				val fragment = _this.fragment ?: return
				val text =
					if (days == 1) {
						AppResources.getString(StringResources.trial_period_dialog_one_day_left_title)
					} else {
						AppResources.plurals.getQuantityString(AppPlurals.trial_period_dialog_title_wl, days)
							.replace(
								"{mobileAppName}",
								AppResources.getString(StringResources.application_name)
							)
					}
				fragment.title?.setText(text)
			}
			else -> {
				(receiver as ProductsModel).postStickyEvent(value as Any)
			}
		}
	}
}
