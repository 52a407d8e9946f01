/*
 * Returns a copy of the settings whose coupon list is replaced wholesale by the captured items,
 * not merged; other fields stay unchanged.
 */
package app.orders.filter

import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.ui.order.FilterOrdersCouponItem

internal class SetCouponItemsAction(private val couponItems: List<FilterOrdersCouponItem>) : Function1<FilterOrdersSettings, FilterOrdersSettings> {
	override fun invoke(settings: FilterOrdersSettings): FilterOrdersSettings {
		return settings.copy(coupons = couponItems)
	}
}
