package app.orderfilter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.FragmentScreen
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

/** The orders filter's coupon picker, opened with the coupons that the filter already holds. */
class ShowFilterCouponsAction(val coupons: List<FilterOrdersCouponItem>?) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = FilterOrdersCouponFragment().apply {
        arguments = bundleOf("extra_filter_orders_coupons" to coupons?.let { ArrayList(it) })
    }
}
