/*
 * Wraps one loaded page of coupon items for the paging interface. The offset and requested page
 * size are stored as given, while size reports how many items the page actually holds. Equality
 * and hashing use all three values.
 */
package orders.filter

import app.paging.Page
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import java.util.ArrayList

class FilterOrdersCouponPage(
        val couponItems: ArrayList<FilterOrdersCouponItem>,
        private val offset: Int,
        private val pageSize: Int
) : Page<FilterOrdersCouponItem> {

    override fun offset(): Int {
        return offset
    }

    override fun count(): Int {
        return pageSize
    }

    override fun size(): Int {
        return couponItems.size
    }

    /**
     * A short page marks the end. With pageSize 20, 7 items gives true, while exactly 20 items
     * gives false even if nothing follows.
     */
    override fun isLastPage(): Boolean {
        return couponItems.size < pageSize
    }

    override fun getData(): List<FilterOrdersCouponItem> {
        return couponItems
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterOrdersCouponPage) {
            return false
        }
        return offset == other.offset && pageSize == other.pageSize && couponItems == other.couponItems
    }

    override fun hashCode(): Int {
        return (offset.hashCode() * 31 + pageSize.hashCode()) * 31 + couponItems.hashCode()
    }

    override fun toString(): String {
        return "FilterOrdersCouponPage(offset=$offset, pageSize=$pageSize, couponItems=$couponItems)"
    }
}
