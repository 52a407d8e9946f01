/*
 * Returns limitations.productIds as stored; a null list passes through as null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon

object CouponCodeListGetter : (DiscountCoupon) -> List<Long>? {
    override fun invoke(
        subject: DiscountCoupon,
    ): List<Long>? = subject.limitations.productIds
}
