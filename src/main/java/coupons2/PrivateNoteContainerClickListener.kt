package coupons2

import android.view.View
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment

/** A tap on the coupon's private note: opens the note's editor (nothing until the coupon has loaded). */
class PrivateNoteContainerClickListener(private val fragment: DiscountCouponOverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.shareCoupon()
    }
}
