package app.coupons

import app.paging.Page
import com.ecwid.android.data.melmevel.objects.DiscountCoupon

data class DiscountCouponPage(
    override val offset: Int,
    override val pageSize: Int,
    override val data: List<DiscountCoupon>
) : Page<DiscountCoupon> {
    /**
     * Derived only from how many items came back compared with the requested page size.
     */
    override val hasMore: Boolean
        get() = data.size < pageSize
    /**
     * Counts the returned items, which can be fewer than pageSize.
     */
    override fun size(): Int {
        return data.size
    }
}
