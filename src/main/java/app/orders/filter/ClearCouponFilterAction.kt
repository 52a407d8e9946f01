/*
 * Clears the coupon search: nulls the paginator query, applies ResetCouponsSearch to the view
 * model state, then clears the card list's search field.
 */
package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment
import com.ecwid.android.uikit.widgets.CardListWidget

class ClearCouponFilterAction(val fragment: FilterOrdersCouponFragment, val cardList: CardListWidget) : Function0<Unit> {
	override fun invoke() {
		val viewModel = fragment.getViewModel()
		viewModel.couponsPaginator.setQuery(null)
		viewModel.updateState(ResetCouponsSearch)
		cardList.clearSearch()
	}
}
