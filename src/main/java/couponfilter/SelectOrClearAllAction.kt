package couponfilter

import android.view.View
import app.orders.filter.FilterOrdersCouponState
import com.ecwid.android.ui.order.FilterOrdersCouponItem
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersCouponFragment

/**
 * The coupon filter's select-all button: with nothing selected it selects every coupon the list holds, otherwise it
 * clears the selection.
 */
class SelectOrClearAllAction(private val fragment: FilterOrdersCouponFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        val selected = viewModel.loadedCoupons
        if (selected.isEmpty()) {
            val pager = viewModel.couponsPaginator.pager
            for (position in 0 until pager.size()) {
                val coupon: FilterOrdersCouponItem = pager.get(position) ?: continue
                if (selected.none { it.id == coupon.id }) selected.add(coupon)
            }
        } else {
            selected.clear()
        }
        viewModel.couponsPaginator.refresh()
        // Loading and search flags stay; only the selected count changes.
        viewModel.updateState { FilterOrdersCouponState.copy(this, selected.size, 1 or 2) }
    }
}
