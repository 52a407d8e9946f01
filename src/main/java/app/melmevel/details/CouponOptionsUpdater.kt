package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CustomerType

/**
 * Sets customerType to options; copy keeps every other field.
 */
class CouponOptionsUpdater(
    private val options: CustomerType,
) : (DiscountCoupon) -> DiscountCoupon {
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(customerType = options)
}
