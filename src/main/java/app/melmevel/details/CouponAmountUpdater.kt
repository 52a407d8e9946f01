package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

/**
 * Sets minSubtotal, null included; CouponLimitGetter then reads null as zero.
 */
class CouponAmountUpdater(
    private val amount: BigDecimal?,
) : (DiscountCoupon) -> DiscountCoupon {
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(minSubtotal = amount)
}
