package orderlist

import app.account.AccountChangeTracker
import base.BasePresenter
import callbacks.OrdersListCallback
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import injection.KoinInjection
import loading.LoadOrdersRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import orderevents.OrderDeletedEvent
import orderevents.SelectedOrderChangedEvent
import app.state.ScreenState
import ordersview.ViewState
import app.orders3.OrdersNavigator
import paging.HttpPagedLoader
import requests.RequestRunner
import routing.OrdersRouter
import selection.OrdersSelection
import sortevents.OrdersSortUpdatedEvent
import sorting.OrdersSortOrder
import tracking.EventTracker
import tracking.TrackedScreen

/**
 * Base for order list screens. Subclasses supply the filter settings, the loader, view setup and
 * the selection.
 */
abstract class OrdersListPresenter : BasePresenter<ScreenState?>() {
    @JvmField
    var ordersLoader: HttpPagedLoader<Order, String>? = null
    @JvmField
    var isSearchActive: Boolean = false
    @JvmField
    val searchState = OrdersRouter()
    @JvmField
    val navigator = OrdersNavigator
    @JvmField
    var sortOrder: OrdersSortOrder = navigator.currentSortSettings()
    @JvmField
    val eventTracker: Lazy<EventTracker> = KoinInjection.inject(EventTracker::class.java)
    // Hides the search bar of the attached view when triggered
    @JvmField
    val analytics = AccountChangeTracker { view?.hideSearch() }

    abstract fun getFilterSettings(): FilterOrdersSettings

    abstract fun createLoader(): HttpPagedLoader<Order, String>

    abstract fun prepareView()

    abstract val selection: OrdersSelection?

    abstract fun onOrderSelected(order: Order?)

    /**
     * Stops bus events and loader callbacks before the base detach, so nothing reaches a detached
     * view.
     */
    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        ordersLoader?.clearListeners()
        super.onDetach()
    }

    fun fetchOrders() {
        val settings = getFilterSettings()
        val callback = OrdersListCallback(this, 1)
        val source = navigator.ordersSource
        RequestRunner.launch(callback, request = LoadOrdersRequest(source, settings))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderDeleted(event: OrderDeletedEvent?) {
        reloadOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrdersSortUpdated(event: OrdersSortUpdatedEvent) {
        val newSortOrder = event.sortOrder
        sortOrder = newSortOrder
        navigator.sortSettings.set(newSortOrder)
        // Invalidates the cache before reloading, so the reload cannot reuse orders fetched under
        // the previous sort.
        navigator.ordersCache().invalidate()
        reloadOrders()
        val loader = ordersLoader
        if (loader != null) {
            // Rebinds the loader so every change recomputes the view state. This is skipped when
            // no loader exists.
            loader.onChanged = ::updateViewState
            view?.bindLoader(loader)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSelectedOrderChanged(event: SelectedOrderChangedEvent?) {
        view?.onSelectionChanged()
    }

    fun updateViewState() {
        val view = view ?: return
        val loader = ordersLoader
        // A missing loader counts as non-empty, so the view shows CONTENT.
        val empty = if (loader != null) loader.items.isEmpty() else false
        val hasSynced = navigator.initialSyncStarted.get()
        // An empty list after the initial sync has started shows LOADING. SEARCH and EMPTY are
        // reached only when the list is empty and that sync has not started.
        if (empty && hasSynced) {
            view.showState(ViewState.LOADING)
        } else if (!empty) {
            view.showState(ViewState.CONTENT)
        } else if (isSearchActive) {
            view.showState(ViewState.SEARCH)
        } else {
            view.showState(ViewState.EMPTY)
        }
        // Tracks nothing_found on every call while the list is empty during a search, whichever
        // state was shown.
        if (empty && isSearchActive) {
            trackSearch("nothing_found", searchText)
        }
    }

    fun cancelSearch() {
        // Tracked before the loader query is cleared, because searchText reads that query.
        trackSearch("cancel", searchText)
        isSearchActive = false
        view?.hideSearch()
        ordersLoader?.updateSearch(null)
        updateViewState()
    }

    open fun goBack() {
        navigator.goBack()
    }

    fun openSelectionList() {
        val title = view?.title
        val selection = selection
        // Without a selection, nothing is tracked or opened.
        if (selection != null) {
            eventTracker.value.trackScreenEvent("mass_orders_selection")
            val type = TrackedScreen.ORDERS_LIST_FILTERED_SELECTION.screenName
            // Null when there is no loader.
            val searchText = ordersLoader?.searchParams
            searchState.openSelectOrdersListFragment(title, selection, type, searchText)
        }
    }

    val searchText: String
        get() = ordersLoader?.searchParams ?: ""

    fun trackSearch(result: String, value: String) {
        eventTracker.value.trackScreenEvent(
            "order_searched",
            "result" to result,
            "value" to value
        )
    }

    /**
     * Returns null when no loader exists and Unit after reload is called, so callers can tell the
     * two apart.
     */
    fun reloadOrders(): Unit? {
        val loader = ordersLoader ?: return null
        loader.reload()
        return Unit
    }
}
