/*
 * Picks its work by kind: 0 copies arg's date state into a range spanning the whole day of value;
 * any other kind advances the wizard dialog passed as value.
 */
package app.orders.filter

import app.core2.DateUtils2
import app.orders.filter.FilterOrdersDateState as FilterDateState
import com.ecwid.android.ui.dashboard.wizard.editsitewizard.view.WizardEditSiteBottomSheetDialog
import java.util.Date

class DateRangeOrNextPageAction(private val value: Any, private val kind: Int) : Function1<Any, Any> {
	override fun invoke(arg: Any): Any {
		when (kind) {
			0 -> {
				val date = value as Date
				return (arg as FilterDateState).copy(fromDate = DateUtils2.startOfDay(date), toDate = DateUtils2.endOfDay(date))
			}
			else -> {
				// Moves the wizard to the next page, or closes it after the last one
				val dialog = value as WizardEditSiteBottomSheetDialog
				val next = dialog.viewPager.currentItem + 1
				val adapter = dialog.viewPager.adapter
				// With a null adapter both sides equal next, so the dialog closes; e.g. page 2 of
				// 3 gives next 3, equal to the count, so it dismisses.
				if (next == (adapter?.count ?: next)) {
					dialog.dismiss()
				} else {
					dialog.viewPager.setCurrentItem(next, true)
				}
				return Unit
			}
		}
	}
}
