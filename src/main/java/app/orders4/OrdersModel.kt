package app.orders4

import app.account.CacheStateListener
import app.auth3.MessageSink
import app.core2.FeedbackEmailSender
import app.orders.actions.OptionSelectionMerger
import app.orders.actions.OrdersRepository
import app.orders.actions.ProductOptionsResolver
import app.orders.list2.OrdersFilterType
import app.orders.mapping.OrderItemState
import app.orders.mapping.OrderLabel
import app.orders.model.OrderSortField
import app.paging.list.PagedListController
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.paging.Page
import app.paging.list.CouponListCallback
import com.ecwid.android.orders.list.view.OrdersListType
import app.sort.SortSettings
import app.taldalin.OrderSummaryFormatter
import callbacks.ResultListener
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import logging.LoggerFactory
import orderevents.OrderDetails
import orderevents.FulfillmentErrorEvent
import orderevents.OrderErrorEvent
import orderevents.PaymentStatusErrorEvent
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderPaymentStatusUpdated
import orderevents.OrderSyncRequiresNetwork
import orderevents.OrdersSyncCompleteEvent
import orderevents.OrdersSyncErrorEvent
import orderevents.OrdersSyncStartedEvent
import orderevents.SelectedOrderChanged
import ordersync.ChatState
import org.greenrobot.eventbus.EventBus
import query.CouponQuery
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The app's one orders model: the shared paged order lists, the current filter and sort, the order
 * that is open, and the order updates (statuses, shipment, details), whose results go out on the
 * event bus. Koin hands out this object itself; Java reads its fields statically.
 */
object OrdersModel : MessageSink, CacheStateListener {

    /** The model itself, under the name that its Kotlin and Java callers read. */
    @JvmField
    val instance: OrdersModel = this

    /** The key under which payment status changes are told apart from fulfillment ones. */
    const val PAYMENT_STATUS = "PAYMENT_STATUS"

    private const val SYNC_PAGE_SIZE = 100

    @JvmField
    val log: Logger = LoggerFactory.getLogger("OrdersModel")

    private val scope = MainScope()

    /** Built on first use; reading its value starts the repository. */
    val ordersRepositoryLazy: Lazy<OrdersRepository> = lazy { OrdersRepository() }

    val ordersRepository: OrdersRepository
        get() = ordersRepositoryLazy.value

    /** The orders server API, for the calls that the repository does not wrap. */
    val api
        get() = ordersRepository.ordersApi

    /** Loads the products that a new order line is made from. */
    val repository = OrderItemRepository()

    @JvmField
    val orderDetailsStore = OrderDetailsStore()

    /** Where an order's stored data is read, tags included. */
    @JvmField
    val orderTagsStore = OrderTagsStore()

    @JvmField
    val emailSender = FeedbackEmailSender()

    @JvmField
    val resultListener: Lazy<ResultListener> = KoinInjection.injectLazy(ResultListener::class.java)

    /** True while a sync of the orders runs. */
    @JvmField
    val syncStarted = AtomicBoolean(false)

    /** False once the stored orders changed, so the lists reload before they are shown again. */
    @JvmField
    val listsInitialized = AtomicBoolean(false)

    /** The saved filter that the filtered list applies; null when none is chosen. */
    @JvmField
    val filterSettings = AtomicReference<FilterStoreOrdersSettings?>(null)

    /** The sort that the lists use; null is the default sort (newest first). */
    @JvmField
    val sortSettings = AtomicReference<SortSettings?>(null)

    /** Ids of orders that the last syncs brought and that have not been opened since. */
    @JvmField
    val pendingOrderIds: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /** The order that is open in the details screen. */
    @Volatile
    var order: Order? = null

    private val orderDetailsById = ConcurrentHashMap<String, OrderDetails>()

    private val syncState = MutableStateFlow(DashboardView.Idle)

    /** Idle, then Syncing while a sync runs and Synced after each one that completes. */
    val ordersEventsFlow: StateFlow<DashboardView>
        get() = syncState

    private val syncResults = MutableSharedFlow<ChatState>(extraBufferCapacity = 1)

    /** Where each orders sync left the lists: new orders, nothing new, no orders at all, or a failure. */
    val syncResultsFlow: SharedFlow<ChatState>
        get() = syncResults

    private fun <P> ordersList(loader: (app.paging.list.CouponListCallback<Order>, P, Int, Int) -> Unit): Lazy<PagedListController<Order, P>> =
        lazy { PagedListController(Order::class.java, loader) }

    val placedOrdersList: Lazy<PagedListController<Order, String>> = ordersList(FilteredPageLoader())
    val bulkPlacedOrdersList: Lazy<PagedListController<Order, String>> = ordersList(FilteredPageLoader())
    val sortedActiveOrdersList: Lazy<PagedListController<Order, String>> = ordersList(OrdersPageLoader())
    val notPaidNotShippedOrdersList: Lazy<PagedListController<Order, String>> = ordersList(LoadPageRequestRef(this))
    val paidNotShippedOrdersList: Lazy<PagedListController<Order, String>> = ordersList(SearchPageLoader())
    val shippedNotPaidOrdersList: Lazy<PagedListController<Order, String>> = ordersList(HistoryPageLoader())
    val fulfillmentInProgressOrdersList: Lazy<PagedListController<Order, String>> = ordersList(LoadPageWithRequestRef(this))
    val forPickupOrdersList: Lazy<PagedListController<Order, String>> = ordersList(StorePageLoader())
    val forScheduledOrdersList: Lazy<PagedListController<Order, String>> = ordersList(LoadOrdersPageRef(this))
    val scheduledOrdersList: Lazy<PagedListController<Order, String>> = ordersList(TimedPageLoader())
    val forPendingOrdersList: Lazy<PagedListController<Order, String>> = ordersList(LoadCancelledOrDeliveredOrdersRef(this))

    @JvmField
    val searchOrdersList: Lazy<PagedListController<Order, CouponQuery?>> = ordersList(PageRangeLoader())

    /** The search list, under the name that the search box uses. */
    @JvmField
    val listController: Lazy<PagedListController<Order, CouponQuery?>> = searchOrdersList

    private var filteredList: PagedListController<Order, String>? = null

    init {
        CacheStateListener.register(this)
    }

    /** Another store or none: the lists, the open order and the sync start over, as the products model does. */
    override fun onCacheInvalidated() {
        listOf(placedOrdersList, bulkPlacedOrdersList, sortedActiveOrdersList, notPaidNotShippedOrdersList, paidNotShippedOrdersList,
            shippedNotPaidOrdersList, fulfillmentInProgressOrdersList, forPickupOrdersList, forScheduledOrdersList, scheduledOrdersList,
            forPendingOrdersList, searchOrdersList).filter { it.isInitialized() }.forEach { it.value.reset() }
        synchronized(this) { filteredList = null }
        filterSettings.set(null)
        sortSettings.set(null)
        pendingOrderIds.clear()
        orderDetailsById.clear()
        order = null
        syncStarted.set(false)
        listsInitialized.set(false)
        syncState.value = DashboardView.Idle
    }

    /** The list of the orders that [filterSettings] lets through, made on first use. */
    @JvmStatic
    @Synchronized
    fun filterOrdersList(): PagedListController<Order, String> =
        filteredList ?: PagedListController<Order, String>(Order::class.java, FilteredOrdersLoader()).also { filteredList = it }

    /** The shared list that a list type shows; null for a type that has none. */
    fun ordersListFor(type: OrdersFilterType): PagedListController<Order, *> = when (type) {
        OrdersFilterType.PLACED -> placedOrdersList.value
        OrdersFilterType.SEARCH -> searchOrdersList.value
        OrdersFilterType.FILTER -> filterOrdersList()
        OrdersFilterType.NOT_PAID_NOT_SHIPPED -> notPaidNotShippedOrdersList.value
        OrdersFilterType.PAID_NOT_SHIPPED -> paidNotShippedOrdersList.value
        OrdersFilterType.SHIPPED_NOT_PAID -> shippedNotPaidOrdersList.value
        OrdersFilterType.FULFILLMENT_IN_PROGRESS -> fulfillmentInProgressOrdersList.value
        OrdersFilterType.FOR_PICKUP -> forPickupOrdersList.value
        OrdersFilterType.FOR_SCHEDULED -> forScheduledOrdersList.value
        OrdersFilterType.FOR_PENDING -> forPendingOrdersList.value
    }

    /**
     * The ids of every order that the list [listType] shows (with [searchParams] as its search), for "select all":
     * the list's loader is run page by page from the start until a page comes back short.
     */
    suspend fun fetchAllOrders(listType: OrdersListType, searchParams: String?): List<String> {
        val controller: PagedListController<Order, *> = when (listType) {
            OrdersListType.PLACED -> placedOrdersList.value
            OrdersListType.SEARCH -> searchOrdersList.value
            OrdersListType.FILTERED -> filterOrdersList()
            OrdersListType.NOT_PAID_NOT_SHIPPED -> notPaidNotShippedOrdersList.value
            OrdersListType.PAID_NOT_SHIPPED -> paidNotShippedOrdersList.value
            OrdersListType.SHIPPED_NOT_PAID -> shippedNotPaidOrdersList.value
            OrdersListType.FULFILLMENT_STATUS_IN_PROGRESS -> fulfillmentInProgressOrdersList.value
            OrdersListType.SORTED_ACTIVE -> sortedActiveOrdersList.value
            OrdersListType.SCHEDULED -> forScheduledOrdersList.value
            OrdersListType.SCHEDULED_PROCESSED -> forPendingOrdersList.value
            OrdersListType.FOR_PICKUP -> forPickupOrdersList.value
        }
        // The search list takes its query as a CouponQuery; the others take the text itself.
        val params: Any? = if (listType == OrdersListType.SEARCH) {
            searchParams?.let { CouponQuery(it, syncStarted.get()) }
        } else {
            searchParams
        }
        @Suppress("UNCHECKED_CAST")
        val loader = controller.loader as (CouponListCallback<Order>, Any?, Int, Int) -> Unit
        val ids = ArrayList<String>()
        var offset = 0
        while (true) {
            val page = suspendCancellableCoroutine<Page<Order>> { continuation ->
                loader(object : CouponListCallback<Order> {
                    override fun applyResult(page: Page<Order>) = continuation.resume(page)
                }, params, offset, SYNC_PAGE_SIZE)
            }
            page.data.mapTo(ids) { it.orderId }
            if (page.isLastPage()) return ids
            offset += page.size()
        }
    }

    /** The sort in effect: the chosen one, or newest first. */
    fun currentSortSettings(): SortSettings = sortSettings.get() ?: SortSettings(OrderSortField.DATE)

    fun post(event: Any) = EventBus.getDefault().post(event)

    fun post2(event: Any) = post(event)

    /** Keeps the details of an order and tells the screens that show it. */
    internal fun setOrderDetails2(details: OrderDetails) {
        orderDetailsById[details.orderId] = details
        post(details)
    }

    /** The order the user opened: it is no longer new. */
    fun setCurrentOrder(order: Order) {
        this.order = order
        pendingOrderIds.remove(order.orderId)
        post(SelectedOrderChanged(order.orderId))
    }

    fun setOrder2(order: Order) = setCurrentOrder(order)

    /** The order [orderId] was opened: it no longer counts as new in the lists. */
    fun markAsViewed(orderId: String) {
        pendingOrderIds.remove(orderId)
    }

    /** A scanned order is about to open: it no longer counts as new. */
    override fun showError(msg: String) = markAsViewed(msg)

    /** The stored order [msg] is read and its details posted. */
    override fun showMessage(msg: String) = loadOrderDetails(msg)

    /** The stored order, as it is; posts its details, or an error when it cannot be read. */
    fun loadOrderDetails(orderId: String) {
        ordersRepository.loadOrder(orderId) { details ->
            if (details != null) setOrderDetails2(details)
            else post(OrderErrorEvent(orderId, IllegalStateException("Stored order $orderId could not be read")))
        }
    }

    /** The stored order, synced from the server first where the stored copy is incomplete. */
    fun loadOrderDetailsWithFallback(orderId: String) {
        scope.launch {
            try {
                val details = ordersRepository.loadOrderWithRetry(orderId) { post(OrderSyncRequiresNetwork(orderId)) }
                setOrderDetails2(details)
            } catch (error: Throwable) {
                post(OrderErrorEvent(orderId, error))
            }
        }
    }

    /** Fetches the order from the server into the store and posts its fresh details. */
    @JvmStatic
    fun syncOrderDetails2(orderId: String) {
        scope.launch {
            try {
                ordersRepository.syncOrder(orderId)?.let { setOrderDetails2(it) }
            } catch (error: Throwable) {
                post(OrderErrorEvent(orderId, error))
            }
        }
    }

    /** Blocking: fetches the order, with its payment details, from the server into the store. */
    internal fun fetchPaymentInfo(orderId: String): OrderDetails = ordersRepository.fetchOrder(orderId)

    /** Loads the stored order and posts its payment status. */
    fun loadPaymentStatuses(orderId: String) = loadOrderDetails(orderId)

    fun setPaymentStatus(orderId: String, status: PaymentStatus) {
        updateOrder(orderId, UpdateOrder(paymentStatus = status.jsonName()), { post(PaymentStatusErrorEvent(orderId, it)) }) { details ->
            setOrderDetails2(details)
            post(OrderPaymentStatusUpdated(details.order))
        }
    }

    fun setFulfillmentStatus(orderId: String, status: FulfillmentStatus) {
        ordersRepository.updateFulfillmentStatus(
            orderId,
            status,
            onSuccess = { details ->
                setOrderDetails2(details)
                post(OrderFulfillmentStatusUpdated(details.order))
            },
            onError = { PostErrorEventLambda(orderId)(it); post(FulfillmentErrorEvent(orderId, it)) },
        )
    }

    fun setFulfillmentStatus2(orderId: String, status: FulfillmentStatus) = setFulfillmentStatus(orderId, status)

    /** Saves the tracking number and tells the screens, with where it was entered. */
    fun updateShipment(orderId: String, trackingNumber: String, screenName: String, enteredByScanner: Boolean) {
        val onUpdated = OrderEventPoster(screenName, trackingNumber, enteredByScanner, orderId)
        updateOrder(orderId, UpdateOrder(trackingNumber = trackingNumber)) { onUpdated(it) }
    }

    /** Sends the update, refetches the order into the store, then hands it on (main thread). */
    private fun updateOrder(orderId: String, body: UpdateOrder, onFailed: (Throwable) -> Unit = {}, onUpdated: (OrderDetails) -> Unit) {
        val onError = { error: Throwable -> PostErrorEventLambda(orderId)(error); onFailed(error) }
        Single.fromCallable {
            ordersRepository.ordersApi.updateOrder(orderId, body)
            ordersRepository.fetchOrder(orderId)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdated(it) }, { onError(it) })
    }

    /**
     * Sets what was chosen on one option of the order line being edited and posts the changed line,
     * re-priced (the first commit's [OptionSelectionMerger]), with the choice.
     */
    @JvmStatic
    fun attachToOrder(state: OrderItemState, label: OrderLabel) {
        OptionSelectionMerger(state, listOf(label), ordersRepository)().forEach { post(it) }
    }

    /** Syncs the orders from the server unless a sync already runs; the lists reload afterwards. */
    fun startSyncing() {
        if (!syncStarted.compareAndSet(false, true)) return
        syncState.value = DashboardView.Syncing
        post(OrdersSyncStartedEvent())
        scope.launch {
            try {
                val pendingBefore = pendingOrderIds.size
                val ids = fetchOrderIdsSuspend(orderIdKey = null, cursor = null)
                listsInitialized.set(false)
                syncState.value = DashboardView.Synced
                post(OrdersSyncCompleteEvent())
                syncResults.tryEmit(
                    when {
                        ids.isEmpty() -> ChatState.EMPTY
                        pendingOrderIds.size > pendingBefore -> ChatState.ORDERS
                        else -> ChatState.NONE
                    }
                )
            } catch (error: Throwable) {
                log.error("orders sync failed", error)
                syncState.value = DashboardView.Idle
                post(OrdersSyncErrorEvent())
                syncResults.tryEmit(ChatState.ERROR)
            } finally {
                syncStarted.set(false)
            }
        }
    }

    /** Whether the store's plan includes reports: every plan but the free one, as the today screen reads it. */
    fun hasReportsAccess(): Boolean = !featureflags.FeatureFlags.isFreePlan

    /** Whether a sync runs or the lists still wait for the synced orders (continuation-passing form). */
    fun hasPendingSync(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { syncStarted.get() || !listsInitialized.get() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** [fetchOrderIdsSuspend] in continuation-passing form. */
    fun fetchOrderIds(orderIdKey: String?, cursor: String?, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { fetchOrderIdsSuspend(orderIdKey, cursor) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Fetches orders from the server into the store and returns their ids: the one order
     * [orderIdKey] names, or every order from the offset [cursor] (from the start when null).
     * Orders that the store did not hold yet are marked as new in [pendingOrderIds].
     */
    private suspend fun fetchOrderIdsSuspend(orderIdKey: String?, cursor: String?): List<String> {
        if (orderIdKey != null) {
            return listOfNotNull(ordersRepository.syncOrder(orderIdKey)?.orderId)
        }
        val ids = ArrayList<String>()
        var offset = cursor?.toIntOrNull() ?: 0
        val until = Date()
        while (true) {
            val orders: List<Order> = withContext(Dispatchers.IO) {
                ordersRepository.ordersApi.listOrders(Date(0), until, offset, SYNC_PAGE_SIZE).orders
            }
            val store = ordersRepository.orderStore
            for (order in orders) {
                if (store.getByOrderId(order.orderId) == null) pendingOrderIds.add(order.orderId)
                ids.add(order.orderId)
            }
            withContext(Dispatchers.IO) { store.insertOrReplaceAll(orders) }
            if (orders.size < SYNC_PAGE_SIZE) return ids
            offset += orders.size
        }
    }

    /** The order details shown last, and the formatter of their summary for copying. */
    class OrderDetailsStore {
        @JvmField
        val summaryFormatter = OrderSummaryFormatter()

        internal operator fun get(orderId: String): OrderDetails? = OrdersModel.orderDetailsById[orderId]
    }

    /** Reads an order's stored data (its tags among it). */
    class OrderTagsStore {
        internal operator fun get(orderId: String): OrderDetails? = OrdersModel.orderDetailsById[orderId]
    }

    /** Makes a new order line from a product of the store. */
    class OrderItemRepository {
        /**
         * A task that reads the product and makes one line of it, quantity 1, each option at the variation's
         * choice or its required default, priced (the first commit's [ProductOptionsResolver]).
         */
        fun loadProduct(productId: Long, variationId: Long?): () -> OrderItemState =
            ProductOptionsResolver(OrdersModel.ordersRepository, productId, variationId)
    }
}
