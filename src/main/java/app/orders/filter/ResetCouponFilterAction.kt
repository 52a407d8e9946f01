/*
 * Only records the coupon filter reset analytics event; it changes no filter state itself.
 */
package app.orders.filter

import app.api.AnalyticsTracker
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

class ResetCouponFilterAction(val fragment: FilterOrdersCouponFragment) : Function0<Unit> {
	override fun invoke() {
		AnalyticsTracker.trackCouponFilterReset()
	}
}
