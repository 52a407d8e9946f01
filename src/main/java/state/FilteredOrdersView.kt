package state

import app.paging.list.PagedListController
import app.state.ScreenState
import app.ui.window.UiMessages
import com.ecwid.android.data.orders.objects.Order
import summary.SummaryState

/** The filtered orders list as its presenter drives it. */
interface FilteredOrdersView {

    fun getTitle(): String

    fun updateToolbarMenu()

    fun applyState(state: ScreenState)

    fun setSearchToolbarVisible(visible: Boolean)

    fun closeSearch()

    fun showSearch()

    fun setSearchQuery(search: String)

    fun refreshList()

    fun setDataSource(source: PagedListController<Order, *>)

    fun hideRefreshIndicator()

    fun updateSubtitle(summary: SummaryState)

    fun releaseResources()

    /** A failed orders load: the app's general error message. */
    fun showError() = UiMessages.showError()
}
