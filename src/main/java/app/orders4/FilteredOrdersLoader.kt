/*
 * Loads one page of orders that match the stored filter, the current sort and the search text, and
 * gives the page to the list callback through PageItemSinkE.
 */
package app.orders4

import app.core2.subscribeAsync
import app.orders.actions.LoadFilteredOrdersAction
import app.paging.list.CouponListCallback
import com.ecwid.android.data.orders.objects.FilterOrdersSettings

class FilteredOrdersLoader : (CouponListCallback<*>, String?, Int, Int) -> Unit {

    override fun invoke(callback: CouponListCallback<*>, query: String?, offset: Int, limit: Int) {
        // Null when no filter settings are stored or they hold no filter; either way it is passed
        // on unchanged.
        val filter : FilterOrdersSettings? = OrdersModel.filterSettings.get()?.filter
        val sort = OrdersModel.currentSortSettings()
        // A null query is sent as an empty string.
        subscribeAsync(
            PageItemSinkE(callback),
            null,
            LoadFilteredOrdersAction(
                OrdersModel.ordersRepository,
                filter,
                sort,
                query.orEmpty(),
                offset,
                limit
            )
        )
    }
}
