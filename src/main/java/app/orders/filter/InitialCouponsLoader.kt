/*
 * Loads one page of discount coupons for the paginator's current search term, appends it to the
 * view model's list, posts the full list and updates the state's count.
 */
package app.orders.filter

import app.orderfilter.DiscountCouponsTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitialCouponsLoader(
    private val viewModel: CouponsViewModel
) {
    suspend fun load() {
        val term = viewModel.couponsPaginator.searchParams
        val task = DiscountCouponsTask(viewModel.couponsRepository.dataSource, term)
        // Only task.load runs on the IO dispatcher; the list is changed after withContext returns,
        // in the caller's context.
        val page = withContext(Dispatchers.IO) {
            task.load()
        }
        viewModel.loadedCoupons.addAll(page)
        viewModel.postCommand(ItemsState(viewModel.loadedCoupons))
        viewModel.updateState {
            FilterOrdersCouponState.copy(this, viewModel.loadedCoupons.size, 7)
        }
    }
}
