/*
 * Picks its work by kind: 0 casts value to the coupon fragment, releases its search listener and
 * hides the keyboard; any other kind returns a BETWEEN pattern, e.g. "price" gives "price BETWEEN
 * {$0, $1}".
 */
package app.orders.filter

import app.search.ListUpdater
import app.ui.window.KeyboardUtils
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

internal class CouponBetweenOrClearAction(private val value: Any, private val kind: Int) : Function0<Any> {
	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				val fragment = value as FilterOrdersCouponFragment
				ListUpdater.release(fragment.searchListener)
				KeyboardUtils.hideKeyboard(fragment)
				Unit
			}
			else -> "${value as String} BETWEEN {\$0, \$1}"
		}
	}
}
