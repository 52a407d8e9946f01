package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

/**
 * Sets minSubtotal; a null amount is stored as zero, as CouponLimitGetter reads it.
 */
class CouponAmountUpdater(
    private val amount: BigDecimal?,
) : (DiscountCoupon) -> DiscountCoupon {
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(minSubtotal = amount ?: BigDecimal.ZERO)
}
