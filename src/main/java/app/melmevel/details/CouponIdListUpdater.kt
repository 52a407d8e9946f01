/*
 * Replaces a coupon's product limitation with the given ids while keeping its category limitation.
 */
package app.melmevel.details

import com.ecwid.android.data.melmevel.objects.DiscountCoupon
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.Limitations

class CouponIdListUpdater(
    private val ids: Collection<Long>,
) : (DiscountCoupon) -> DiscountCoupon {
    /**
     * ids.toList() snapshots the collection, so later changes to ids leave the returned coupon
     * unchanged.
     */
    override operator fun invoke(
        coupon: DiscountCoupon,
    ): DiscountCoupon = coupon.copy(
        limitations = Limitations(
            productIds = ids.toList(),
            categoryIds = coupon.limitations.categoryIds,
        ),
    )
}
