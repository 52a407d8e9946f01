/*
 * Toggles a coupon in the view model's loaded list, then refreshes the paginator and recomputes
 * page state through PageCountMapper.
 */
package app.orders.filter

import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

class ToggleCouponItemAction(val fragment: FilterOrdersCouponFragment) : Function1<FilterOrdersCouponItem, Unit> {
	override fun invoke(couponItem: FilterOrdersCouponItem) {
		val viewModel = fragment.viewModel
		val loadedItems = viewModel.loadedCoupons
		// Presence is matched by id, so any loaded coupon with the same id counts as selected.
		if (loadedItems.any { item -> item.id == couponItem.id }) {
			loadedItems.remove(couponItem)
		} else {
			loadedItems.add(couponItem)
		}
		viewModel.couponsPaginator.refresh()
		viewModel.updateState(PageCountMapper(viewModel))
	}
}
