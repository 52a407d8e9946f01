/*
 * Handles menu item clicks on the schedule screen, sending ScheduleMenuSelected with the card list
 * title and view type only for the scheduled-select item; other ids are ignored.
 */
package app.pickup.ui

import app.di10.ViewIds
import com.ecwid.android.ui.order.zenrifen.view.PickupScheduleFragment
import zenrifen.PickupScheduleAction

class ScheduledMenuHandler(private val fragment: PickupScheduleFragment) : (Int) -> Unit {
	override fun invoke(itemId: Int) {
		if (itemId == ViewIds.menu_scheduled_select) {
			val action = PickupScheduleAction.ScheduleMenuSelected(fragment.cardList.title, fragment.argViewType)
			fragment.presenter.onAction(action)
		}
	}
}
