package coupons2

import android.view.View
import app.api.AnalyticsTracker
import app.modal2.NavigatorType
import app.screens.DiscountCouponEntityOrdersScreen
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment

/** The coupon's "orders" button: opens the orders that used the coupon. */
class OpenOrdersClickListener(private val fragment: DiscountCouponOverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsTracker.navigatorFor(NavigatorType.MODAL).open(DiscountCouponEntityOrdersScreen(fragment.couponId))
    }
}
