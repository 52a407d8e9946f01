/*
 * Returns the coupon's customerType field as stored; a null customer type passes through as null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CustomerType

object CouponStatusGetter : (DiscountCoupon) -> CustomerType? {
    override fun invoke(
        subject: DiscountCoupon,
    ): CustomerType? = subject.customerType
}
