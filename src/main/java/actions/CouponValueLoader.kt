/*
 * Reads a coupon's total sum from the user realm, querying by its unique code, and casts the
 * result to BigDecimal.
 */
package actions

import app.orders.CouponTotalSumQuery
import app.realm2.LegacyRealm
import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import java.math.BigDecimal

class CouponValueLoader(private val repository: CouponsViewModel, val coupon: DiscountCoupon) {
    fun load(): BigDecimal = LegacyRealm.readUserRealm(CouponTotalSumQuery(repository.preferences, coupon.uniqueCouponCode)) as BigDecimal
}
