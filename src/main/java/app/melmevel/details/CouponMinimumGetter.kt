/*
 * Returns the coupon's launchDate as stored; a null date stays null.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.util.Date

object CouponMinimumGetter : (DiscountCoupon) -> Date? {
    override fun invoke(
        subject: DiscountCoupon,
    ): Date? = subject.launchDate
}
