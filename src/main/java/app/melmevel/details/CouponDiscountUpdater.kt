/*
 * Sets discountType and discount, taking any null argument's value from a captured coupon instead.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType
import java.math.BigDecimal

class CouponDiscountUpdater(
    private val discount: BigDecimal?,
    private val coupon: DiscountCoupon,
    private val dates: DiscountType?,
) : (DiscountCoupon) -> DiscountCoupon {
    /**
     * Fallbacks come from coupon, not subject: discount null and coupon.discount 5 gives 5
     * whatever subject held.
     */
    override fun invoke(
        subject: DiscountCoupon,
    ): DiscountCoupon = subject.copy(
        discountType = dates ?: coupon.discountType,
        discount = discount ?: coupon.discount,
    )
}
