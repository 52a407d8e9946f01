/*
 * Builds a coupon whose limitations.categoryIds come from codes, keeping limitations.productIds
 * unchanged.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.Limitations

class CouponCodeListUpdater(
    private val codes: ArrayList<Long>,
) : (DiscountCoupon) -> DiscountCoupon {
    /**
     * codes.toList() snapshots the list, so later edits to codes leave the returned coupon alone.
     */
    override fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(
        limitations = Limitations(
            productIds = coupon.limitations.productIds,
            categoryIds = codes.toList(),
        )
    )
}
