package com.ecwid.android.melmevel.discountcoupon.view.pager

/**
 * Creates the DiscountCouponPagerOverviewFragment that PagerFragment.newInstance opens; each call returns a new fragment.
 */
internal object DiscountCouponOverviewTab : () -> DiscountCouponPagerOverviewFragment {

    override fun invoke(): DiscountCouponPagerOverviewFragment = DiscountCouponPagerOverviewFragment()
}
