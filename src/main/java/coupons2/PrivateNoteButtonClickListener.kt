package coupons2

import android.view.View
import com.ecwid.android.melmevel.discountcoupon.view.DiscountCouponOverviewFragment

/** The "private note" button of a coupon without one: opens the note's editor (nothing until the coupon has loaded). */
class PrivateNoteButtonClickListener(private val fragment: DiscountCouponOverviewFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.shareCoupon()
    }
}
