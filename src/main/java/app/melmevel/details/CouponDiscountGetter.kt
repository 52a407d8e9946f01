/*
 * Returns the coupon's discount, or BigDecimal.ZERO when it is null, so it never returns null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

object CouponDiscountGetter : (DiscountCoupon) -> BigDecimal? {
    override fun invoke(
        subject: DiscountCoupon,
    ): BigDecimal? = subject.discount ?: BigDecimal.ZERO
}
