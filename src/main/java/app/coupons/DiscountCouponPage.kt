/*
 * One page of coupons at an offset; count reports the requested page size, while size reports how
 * many arrived.
 */
package app.coupons

import app.paging.Page
import com.ecwid.android.data.melmevel.objects.DiscountCoupon

data class DiscountCouponPage(
    val offset: Int,
    val pageSize: Int,
    private val data: List<DiscountCoupon>
) : Page<DiscountCoupon> {
    /**
     * A full page, e.g. 20 of 20, means more may follow.
     */
    val hasMore: Boolean
        get() = data.size >= pageSize

    override fun offset(): Int = offset

    override fun count(): Int = pageSize

    override fun getData(): List<DiscountCoupon> = data

    override fun size(): Int {
        return data.size
    }
}
