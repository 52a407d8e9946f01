/*
 * Only shows the card list's search toolbar; nothing is reloaded.
 */
package app.orders.filter

import com.ecwid.android.uikit.widgets.CardListWidget

class RefreshCardListAction(private val cardList: CardListWidget) : Function0<Unit> {
	override fun invoke() {
		cardList.showSearchToolbar()
	}
}
