/*
 * Passes each search text it receives straight to the coupon paginator as its query.
 */
package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

class SetCouponTextAction(val fragment: FilterOrdersCouponFragment) : Function1<String, Unit> {
	override fun invoke(s: String) {
		fragment.getViewModel().couponsPaginator.setQuery(s)
	}
}
