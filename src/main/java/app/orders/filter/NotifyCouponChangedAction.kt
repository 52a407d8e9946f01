package app.orders.filter

import app.ui.window.KeyboardUtils
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

/** The search field's done key on the coupon filter screen: the query stays and the keyboard goes away. */
class NotifyCouponChangedAction(private val fragment: FilterOrdersCouponFragment) : () -> Unit {
    override fun invoke() {
        KeyboardUtils.hideKeyboard(fragment)
    }
}
