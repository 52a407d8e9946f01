/*
 * Returns the coupon's minSubtotal, or BigDecimal.ZERO when it is null, so it never returns null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

object CouponLimitGetter : (DiscountCoupon) -> BigDecimal? {
    override fun invoke(
        subject: DiscountCoupon,
    ): BigDecimal? = subject.minSubtotal ?: BigDecimal.ZERO
}
