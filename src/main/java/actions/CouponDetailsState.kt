/*
 * Pairs a discount coupon with an optional total-used amount that defaults to null.
 */
package actions

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

data class CouponDetailsState(
    val coupon: DiscountCoupon,
    val totalUsed: BigDecimal? = null
)
