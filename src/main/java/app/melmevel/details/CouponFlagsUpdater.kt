/*
 * Replaces a coupon's usesLimit with a fixed UsesLimit value chosen at construction.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.UsesLimit

/**
 * Sets usesLimit to flags.
 */
class CouponFlagsUpdater(
    private val flags: UsesLimit,
) : (DiscountCoupon) -> DiscountCoupon {
    /**
     * copy leaves every field other than usesLimit as it was.
     */
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(usesLimit = flags)
}
