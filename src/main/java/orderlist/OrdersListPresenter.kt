/*
 * Base presenter for a filtered orders list. Subclasses supply the filter, the paged loader and
 * the selection handling, while this class drives search, sorting, the subtitle count and the
 * view's loading, content, search and empty states. Bus events for deleted orders, sort changes
 * and selection changes arrive on the main thread and reload or redraw the list. Search, reload
 * and state checks all read the paged loader.
 */
package orderlist

import app.account.AccountChangeTracker
import presenter.BasePresenter
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import injection.KoinInjection
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import orderevents.OrderDeletedEvent
import orderevents.SelectedOrderChanged as SelectedOrderChangedEvent
import app.state.ScreenState as ViewState
import state.FilteredOrdersView
import app.orders3.OrdersNavigator
import app.paging.list.PagedListController as HttpPagedLoader
import app.orders.list2.OrdersFilterType
import app.orders4.OrdersModel
import app.core2.subscribeAsync
import app.orders.actions.GetOrdersSummaryAction
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo
import summary.CountSummary
import summary.EmptySummary
import summary.SyncingSummary
import app.sorting.OrdersSortUpdatedEvent
import app.sort.SortSettings as OrdersSortOrder
import app.analytics.Analytics2 as EventTracker
import app.analytics.Screen2 as TrackedScreen

abstract class OrdersListPresenter : BasePresenter<FilteredOrdersView>() {
    /**
     * Null until a subclass sets it; every use of the loader below checks for null and skips that
     * step.
     */
    @JvmField
    var ordersLoader: HttpPagedLoader<Order, String>? = null
    @JvmField
    var isSearchActive: Boolean = false
    @JvmField
    val searchState = OrdersNavigator()
    @JvmField
    val navigator = OrdersNavigator()
    /**
     * Starts from the model's current sort and is replaced on each sort event.
     */
    @JvmField
    var sortOrder: OrdersSortOrder? = OrdersModel.currentSortSettings()
    @JvmField
    val eventTracker: Lazy<EventTracker> = lazyOf(EventTracker)
    // Hides the search bar of the attached view when triggered
    @JvmField
    internal val analytics = AccountChangeTracker { view?.closeSearch() }

    abstract fun getFilterSettings(): FilterOrdersSettings?

    abstract fun createLoader(): HttpPagedLoader<Order, String>?

    abstract fun prepareView()

    open val selection: Any? = null

    /** The list type that the selection names, when it names one. */
    open fun getSelectedType(): OrdersFilterType? = selection as? OrdersFilterType

    abstract fun onOrderSelected(order: Order)

    /**
     * Stops bus events and loader callbacks before the view is detached.
     */
    open fun onStop() {
        EventBus.getDefault().unregister(this)
        ordersLoader?.clearListeners()
        detach()
    }

    /** Counts the orders that the filter lets through (off the main thread) for the subtitle; no filter, no subtitle. */
    fun fetchOrders() {
        val settings = getFilterSettings()
        if (settings == null) {
            view?.updateSubtitle(EmptySummary)
            return
        }
        // While the orders sync runs, the count is not known yet.
        val callback: (OrdersListSummaryInfo) -> Unit = { info ->
            view?.updateSubtitle(if (OrdersModel.syncStarted.get()) SyncingSummary else CountSummary(info))
        }
        val source = OrdersModel.ordersRepository
        // The action computes the summary off the main thread and hands it to the callback, which
        // checks the sync flag only when the result arrives.
        subscribeAsync(callback, block = GetOrdersSummaryAction(source, settings))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderDeleted(event: OrderDeletedEvent?) {
        reloadOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrdersSortUpdated(event: OrdersSortUpdatedEvent) {
        // The new sort is stored, published to the model and applied to the filtered list before
        // the reload, so the reload uses the new order. The current loader then gets its retry
        // hook back and is handed to the view again.
        val newSortOrder = event.sortSettings
        sortOrder = newSortOrder
        OrdersModel.sortSettings.set(newSortOrder)
        OrdersModel.filterOrdersList().refresh()
        reloadOrders()
        val loader = ordersLoader
        if (loader != null) {
            loader.onRetry = ::updateViewState
            view?.setDataSource(loader)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSelectedOrderChanged(event: SelectedOrderChangedEvent?) {
        view?.refreshList()
    }

    fun updateViewState() {
        val view = view ?: return
        val loader = ordersLoader
        // With no loader the list counts as not empty, so the view shows content.
        val empty = if (loader != null) loader.pager.isEmpty() else false
        val hasSynced = OrdersModel.syncStarted.get()
        // Example: no rows while the sync flag is set gives LOADING. No rows with the flag clear
        // gives SEARCH when a search is active and EMPTY otherwise.
        if (empty && hasSynced) {
            view.applyState(ViewState.LOADING)
        } else if (!empty) {
            view.applyState(ViewState.CONTENT)
        } else if (isSearchActive) {
            view.applyState(ViewState.SEARCH)
        } else {
            view.applyState(ViewState.EMPTY)
        }
        // This is logged even when LOADING was chosen, since only emptiness and the search flag
        // are checked.
        if (empty && isSearchActive) {
            trackSearch("nothing_found", searchText)
        }
    }

    fun cancelSearch() {
        // Tracked before the query is cleared, so the logged value is the query being cancelled.
        trackSearch("cancel", searchText)
        isSearchActive = false
        view?.closeSearch()
        ordersLoader?.setQuery(null)
        updateViewState()
    }

    /** The search toolbar's close button ends the search. */
    fun closeSearchButtonClick() = cancelSearch()

    /** The search toolbar's voice button clears the query, as on the other list screens (guess). */
    fun voiceRecognitionButtonClick() {
        ordersLoader?.setQuery(null)
        updateViewState()
    }

    /** A typed query becomes the loader's search, which reloads the list when it changed. */
    fun searchTextChanged(query: String) {
        ordersLoader?.setQuery(query)
        updateViewState()
    }

    /** Called by the screen as it stops. */
    fun stop() = onStop()

    val scope: CoroutineScope? get() = viewScope

    /**
     * Leaving the screen starts an orders sync.
     */
    open fun goBack() {
        OrdersModel.startSyncing()
    }

    fun openSelectionList() {
        val title = view?.getTitle()
        val selection = getSelectedType()
        // Only a selection that is an orders filter type opens the list; the search params passed
        // along may be null.
        if (selection != null) {
            eventTracker.value.trackGlobalEvent("mass_orders_selection")
            val type = TrackedScreen.ORDERS_LIST_FILTERED_SELECTION.screenName
            val searchText = ordersLoader?.searchParams
            searchState.openSelectOrdersListFragment(title, selection, type, searchText)
        }
    }

    /**
     * Empty when there is no loader or no search params.
     */
    val searchText: String
        get() = ordersLoader?.searchParams ?: ""

    fun trackSearch(result: String, value: String) {
        eventTracker.value.trackGlobalEvent(
            "order_searched",
            "result" to result,
            "value" to value
        )
    }

    /**
     * Returns null when no loader is set and Unit after a refresh, so callers can tell whether a
     * reload ran.
     */
    fun reloadOrders(): Unit? {
        val loader = ordersLoader ?: return null
        loader.refresh()
        return Unit
    }
}
