/*
 * Connects the orders list fragment to a paged controller from OrdersModel and keeps the
 * fragment's views in step with sync and order events. While the presenter is registered on the
 * default EventBus, sync progress, deletions, status changes and filter saves ask the current
 * controller to schedule an update, and sync start redraws the view state directly.
 * updateViewState picks one of four displays (loading, list, search placeholder or fragment-owned
 * visibility), starts an orders load and refreshes the notification card. onStop undoes the
 * registration, drops controller listeners, clears subscriptions and sort settings, and detaches
 * the fragment, so handlers reach the fragment only through null checks.
 */
package app.orders.list

import android.view.View
import app.account2.StoreStateHolder
import app.analytics.Analytics2
import app.analytics6.LogSink
import app.di10.FeatureFlags
import app.di10.RemoteFlags
import app.listevents.OrdersEmptyEvent
import orderlist2.OrdersListSelectItemMenuState
import app.listevents.OrdersPlacedEvent
import app.logging.LoggerFactory
import app.mvp.Bindable
import app.notifications2.NotificationsModel
import orderevents.OrderDeletedEvent
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderPaymentStatusUpdated
import orderevents.OrdersSyncCompleteEvent
import orderevents.OrdersSyncErrorEvent
import orderevents.OrdersSyncProgressEvent
import orderevents.OrdersSyncStartedEvent
import app.orderfilter.OrderFilterUtils
import app.orders.actions.LoadOrdersByKeyLambda
import app.orders.list2.OrdersFilterType
import app.orders3.OrdersNavigator
import app.orders4.OrdersModel
import app.paging.list.PagedListController
import app.perf.OrderDetailsTrace
import app.core2.RxUtils
import app.core2.subscribeAsync
import app.query.CouponQuery
import app.sorting.OrdersSortUpdatedEvent
import alerts.TodoCardKind
import app.transition2.TransitionUtils
import app.views.hide
import views.isVisible
import viewutils.setVisibility
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.orders.list.view.OrdersListFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import orders.filter.FilterSaveEvent

internal class OrdersListPresenter : Bindable<Any> {

    /**
     * Set while a fragment is attached and cleared in onStop; every use goes through a null check.
     */
    var fragment: OrdersListFragment? = null
    /**
     * The controller the fragment shows. While it is null, the list counts as empty and update
     * requests do nothing.
     */
    var currentState: PagedListController<Order, *>? = null
    @JvmField val ordersStore = OrdersModel
    /**
     * This store and orderRepository are resolved from Koin at construction, so the global
     * container must already be started.
     */
    val settingsStore: NotificationsModel = GlobalContext.get().get()
    val navigator = OrdersNavigator()
    val orderRepository: OrderDetailsTrace = GlobalContext.get().get()
    @JvmField val tracker = LogSink("Order List")
    val listTracker = OrderFilterUtils()
    val logger = LoggerFactory.createLogger("OrdersListPresenter")
    val analytics = Analytics2
    val disposables = CompositeDisposable()

    /**
     * Opens the fast-filtered list for the card kind, then records the selection as made from the
     * orders screen.
     */
    fun openFastFiltered(kind: TodoCardKind) {
        navigator.openFastFilteredOrders(kind).also {
            listTracker.trackOrdersFilterSelected(kind, OrderFilterUtils.OrderFilterSource.ORDERS)
        }
    }

    /**
     * Unregisters from the bus before the fragment is nulled, so the main-thread handlers stop
     * receiving events first.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        currentState?.clearListeners()
        // Cleared, not disposed: the fragment's next onStart adds its subscription here again.
        disposables.clear()
        fragment = null
        // Sort settings go back to null and the filter list is refreshed, so the next screen
        // starts with no stored sort.
        OrdersModel.sortSettings.set(null)
        OrdersModel.filterOrdersList().refresh()
        logger.log("onStop()")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSyncError(event: OrdersSyncErrorEvent) {
        // A failed sync only stops the refresh indicator; the list is left as it was.
        fragment?.hideRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSyncComplete(event: OrdersSyncCompleteEvent) {
        // Completion schedules a controller update and also ends the refresh indicator.
        refreshState()
        fragment?.hideRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSyncProgress(event: OrdersSyncProgressEvent) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSyncStarted(event: OrdersSyncStartedEvent) {
        // Sync start redraws directly, so an empty list switches to the loading placeholder while
        // syncStarted is set.
        updateViewState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderDeleted(event: OrderDeletedEvent) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderPaymentStatusUpdated(event: OrderPaymentStatusUpdated) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderFulfillmentStatusUpdated(event: OrderFulfillmentStatusUpdated) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onFilterSave(event: FilterSaveEvent) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrdersSortUpdated(event: OrdersSortUpdatedEvent) {
        // Without an attached fragment there is no type to sort, so the event is dropped.
        val type = fragment?.type ?: return

        // Placed and search lists ignore sort changes. For example, a SEARCH fragment keeps its
        // current controller and sort.
        if(type != OrdersFilterType.PLACED && type != OrdersFilterType.SEARCH) {
            // The sort is stored globally in OrdersModel, and onStop resets it to null.
            OrdersModel.sortSettings.set(event.sortSettings)
            OrdersModel.filterOrdersList().refresh()
            // Rebinds to the controller for the fragment's type. FILTER calls filterOrdersList(),
            // while the other types read a held value.
            currentState = when(type) {
                OrdersFilterType.NOT_PAID_NOT_SHIPPED -> OrdersModel.notPaidNotShippedOrdersList.value
                OrdersFilterType.PAID_NOT_SHIPPED -> OrdersModel.paidNotShippedOrdersList.value
                OrdersFilterType.SHIPPED_NOT_PAID -> OrdersModel.shippedNotPaidOrdersList.value
                OrdersFilterType.FULFILLMENT_IN_PROGRESS -> OrdersModel.fulfillmentInProgressOrdersList.value
                OrdersFilterType.FOR_PICKUP -> OrdersModel.forPickupOrdersList.value
                OrdersFilterType.FOR_SCHEDULED -> OrdersModel.forScheduledOrdersList.value
                OrdersFilterType.FOR_PENDING -> OrdersModel.forPendingOrdersList.value
                OrdersFilterType.SEARCH -> OrdersModel.searchOrdersList.value
                OrdersFilterType.FILTER -> OrdersModel.filterOrdersList()
                OrdersFilterType.PLACED -> OrdersModel.placedOrdersList.value
            }
            refreshState()

            // The retry hook and the binding move to the new controller, so a retry redraws
            // through updateViewState.
            currentState?.also {
                it.onRetry = this::updateViewState
                fragment?.bindDataSource(it)
            }
        }
    }

    fun trackOrderSearch(result: String) {
        // Only a CouponQuery with non-null text is tracked; otherwise nothing is sent.
        val query = currentState?.searchParams as? CouponQuery
        val searchedText = query?.text

        searchedText?.let {
            // For example, query text "1024" with result "nothing_found" sends order_searched with
            // result=nothing_found and value=1024.
            analytics.trackGlobalEvent(
                    "order_searched",
                    Pair("result", result),
                    Pair("value", it)
            )
        }
    }

    fun updateFastFilterVisibility() {
        val settings = settingsStore.orderEnablement
        val flag = settingsStore.preferences.needToShowNotificationView

        // The card shows only if the preference flag is on, order enablement is off, and the pager
        // exists and has items. A null controller or pager fails the comparison with false, so the
        // card hides. Example: flag on, enablement off and 3 orders shows it, while 0 orders hides
        // it.
        val shouldShow = flag && !settings.enabled && currentState?.pager?.isEmpty() == false

        if (shouldShow) {
            fragment?.let { setVisibility(View.VISIBLE, it.fastFiltersView.enableNowContainer) }
            return
        }
        fragment?.let { it.fastFiltersView.enableNowContainer.hide() }
    }

    fun refreshState() {
        currentState?.scheduleUpdate()
    }

    fun updateViewState() {
        logger.log(fragment?.type?.name, "{}.onDataUpdated()")

        val fragment = fragment ?: return
        val type = fragment.type
        // No controller or no pager counts as an empty list.
        val isListEmpty = currentState?.pager?.isEmpty() ?: true
        val isSyncStarted = OrdersModel.syncStarted.get()
        var isSearch = type == OrdersFilterType.SEARCH


        // Every update of an empty search list reports nothing_found, so repeated updates report
        // it again.
        if(isSearch && isListEmpty) {
            trackOrderSearch("nothing_found")
        }

        when {
            // Branches are checked in order. Empty-while-syncing shows loading even for a search,
            // and any non-empty list shows the list whatever its type.
            isListEmpty && isSyncStarted -> {
                fragment.apply {
                    recyclerView.hide()
                    placeholder.hide()
                    searchPlaceholder.hide()
                    setVisibility(View.VISIBLE, loadingPlaceholder)
                }
            }
            !isListEmpty -> {
                EventBus.getDefault().post(OrdersEmptyEvent())

                this.fragment?.apply {
                    loadingPlaceholder.hide()

                    // The fade runs only when the list becomes visible, not on every update.
                    if (recyclerView.isVisible().not()) {
                        TransitionUtils.runFastTransition(container)
                    }

                    setVisibility(View.VISIBLE, recyclerView)
                    placeholder.hide()
                    searchPlaceholder.hide()
                }
            }
            // Reached only for an empty search list while no sync is running.
            isSearch -> {
                if (fragment.searchPlaceholder.isVisible().not()) {
                    TransitionUtils.runFastTransition(fragment.container)
                }

                setVisibility(View.VISIBLE, fragment.searchPlaceholder)
                fragment.placeholder.hide()
                fragment.recyclerView.hide()
                fragment.loadingPlaceholder.hide()
            }

            // An empty placed list only posts an event; its views are left unchanged here.
            type == OrdersFilterType.PLACED -> {
                EventBus.getDefault().post(OrdersPlacedEvent())
            }
            else -> {
                // For any other empty list, the fragment decides its own visibility.
                fragment.updateVisibility()
            }
        }

        val callback = OrdersLoadedCallback(this)
        // the lazy repository is initialized before the load starts
        ordersStore.ordersRepositoryLazy.value
        val storeId = StoreStateHolder.storeIdHolder.storeIdString
        // Starts a load keyed by the current store id on each call, and OrdersLoadedCallback
        // receives the result together with this presenter.
        subscribeAsync(callback, task = LoadOrdersByKeyLambda(ordersStore.ordersRepository, storeId))

        if(type == OrdersFilterType.PLACED) {
            // For the placed list, the item-select menu is enabled only when the list has items
            // and the bulk-actions remote flag is on.
            val flagOn =  RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.bulkOrderActionsFlagKey)
            EventBus.getDefault().post(OrdersListSelectItemMenuState(!isListEmpty && flagOn))
        }
        // The notifications card follows the setting and the list on every start and update.
        updateFastFilterVisibility()
    }
}
