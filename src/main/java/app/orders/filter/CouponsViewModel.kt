/*
 * Holds the coupon list for the order filter. The coupons passed in start loadedCoupons, and a
 * paged controller fetches further pages from the repository with a search term and the initial
 * coupons' codes. Each retry rebuilds the view state from the pager's flags. When the view model
 * is cleared, the paginator is reset and its listeners removed.
 */
package app.orders.filter

import app.core2.RxUtils
import app.mvi.StateViewModel
import app.orderfilter.FilterOrdersRepositories
import app.orderfilter.FilterOrdersStore
import app.paging.list.PageReceiver
import app.paging.list.PagedListController
import com.ecwid.android.ui.order.FilterOrdersCouponItem

class CouponsViewModel(
        val initialCoupons: List<FilterOrdersCouponItem>,
        @JvmField val couponsNavigator: FilterOrdersStore,
        val couponsRepository: FilterOrdersRepositories,
) : StateViewModel<FilterOrdersCouponState, Any>() {

    @JvmField val loadedCoupons = ArrayList<FilterOrdersCouponItem>()

    @JvmField val couponsPaginator: PagedListController<FilterOrdersCouponItem, String> = PagedListController(FilterOrdersCouponItem::class.java, ::couponsListLoadingFunction)

    init {
        loadedCoupons.addAll(initialCoupons)
        // Each retry recomputes the empty, search and error flags from the pager.
        couponsPaginator.onRetry = ::updateViewState
    }

    override fun onCleared() {
        super.onCleared()
        couponsPaginator.reset()
        couponsPaginator.clearListeners()
    }

    override fun createInitialState(): FilterOrdersCouponState {
        // Arguments match updateViewState's order: list empty, zero coupons, not a search, no
        // error.
        return FilterOrdersCouponState(true, 0, false, false)
    }

    private fun couponsListLoadingFunction(receiver: PageReceiver<*>, filter: String?, offset: Int, pageSize: Int) {
        // A null filter is sent as an empty query.
        val query = filter ?: ""
        // Each loaded page is handed to receiver.setLoadedPage.
        RxUtils.subscribeAsync(receiver::setLoadedPage, null, couponsRepository.getDiscountCoupons(query, initialCoupons.map { it.code }, offset, pageSize), 2)
    }

    private fun updateViewState() {
        // Paginator flags are read now, the coupon count when the state is updated
        val listEmpty = couponsPaginator.pager.isEmpty()
        // Any non-empty search text marks the state as a search.
        val isSearch = !couponsPaginator.searchParams.isNullOrEmpty()
        val hasErrors = couponsPaginator.pager.hasError()
        updateState {
            FilterOrdersCouponState(
                    listEmpty,
                    loadedCoupons.size,
                    isSearch,
                    hasErrors)
        }
    }
}
