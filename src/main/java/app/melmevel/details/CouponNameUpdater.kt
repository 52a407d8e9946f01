/*
 * Returns a copy of the coupon with its name replaced by the given name.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

class CouponNameUpdater(
    private val name: String,
) : (DiscountCoupon) -> DiscountCoupon {
    override operator fun invoke(
        subject: DiscountCoupon,
    ): DiscountCoupon = subject.copy(name = name)
}
