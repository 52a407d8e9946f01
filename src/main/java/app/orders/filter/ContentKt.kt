/*
 * Hides the soft keyboard for the given coupon filter fragment when invoked.
 */
package app.orders.filter

import app.ui.window.KeyboardUtils
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

class ContentKt(val fragment: FilterOrdersCouponFragment) : Function0<Unit> {
	override fun invoke() {
		KeyboardUtils.hideKeyboard(fragment)
	}
}
