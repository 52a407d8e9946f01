/*
 * Pairs a coupon id with its coupon, if any, and a nullable total-used amount.
 */
package app.coupons

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

data class DiscountCouponDetails(
    val couponId: Long,
    val coupon: DiscountCoupon?,
    val totalUsed: BigDecimal?
)
