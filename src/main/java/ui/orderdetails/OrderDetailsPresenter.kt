/*
 * Drives an order details screen. It asks OrdersModel to load or sync the order whose id the view
 * reports, then reacts to order events that EventBus delivers on the main thread through the
 * @Subscribe handlers. Most handlers first check isCurrentOrder, so events for other orders are
 * ignored. A loaded order is kept in order and rendered by showOrder, which also starts the map
 * coordinate lookup, the reminder check and the action update. A missing customer is fetched
 * afterwards in a coroutine and merged into a new OrderDetails. onDestroy unregisters from the
 * bus, cancels the job runner and disposes pending coordinate lookups.
 */
package ui.orderdetails

import app.analytics.Analytics2
import android.content.Context
import android.text.format.DateUtils
import androidx.work.WorkInfo
import androidx.work.WorkManager
import billing.BillingStates
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.retrofit.RetrofitError
import com.ecwid.android.ui.order.MapCoordinates
import app.core2.ClipboardUtils
import app.core2.DateUtils2
import app.core2.IgnoreError
import app.core2.PlanManager
import app.core2.TextUtils2
import app.core2.Throttler
import app.network2.CustomerSync
import app.di10.AppResources
import di.FeatureFlags
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.search.FeedbackEvent
import app.format.FormatterRegistry
import app.format.OrderDateFormatter
import injection.KoinInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import app.di.definitions.ScopedJobRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import logging.LoggerFactory
import app.modal.ModalLauncher
import app.files.FileItem
import app.orders.mapping.OrderItem
import app.screens.FileScreen
import app.screens.ProductDetailsPagerScreen
import app.modal2.NavigatorType
import app.notifications2.NotificationHelper
import app.notifications2.NotificationsEnabledCheck
import orderevents.OrderDeleteErrorEvent
import orderevents.OrderDeletedEvent
import orderevents.OrderDetails
import orderevents.OrderDetailsRequestEvent
import orderevents.OrderErrorEvent
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderLoadedEvent
import orderevents.OrderPaymentStatusUpdated
import orderevents.OrderSyncRequiresNetwork
import orderevents.OrderTrackingNumberUpdated
import orderevents.OrdersSyncCompleteEvent
import app.orders4.OrdersModel
import app.order.details.OrderDetailsView
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.perf.TimedTrace
import app.notifications2.NotificationPreferences
import presenter.BasePresenter
import productlist.OrderAnalytics
import app.product.sync.ProductsModel
import app.order.receipt.OrderReceiptPrinter
import reminderevents.ReminderSetEvent
import app.koin.modules.ReminderSettings
import app.transition2.ResourceResolver
import app.api.AnalyticsTracker
import app.screens.OrderPrivateNoteScreen
import app.screens.OrderReminderScreen
import app.screens.OrderTrackingScreenFactory
import strings.StringResources
import app.billing.resolution.BillingAvailabilityManager
import app.analytics6.LogSink
import upgrade.UpgradeDialogs

class OrderDetailsPresenter(context: Context) : BasePresenter<OrderDetailsView?>() {
    private val screenTracker: LogSink = LogSink("Order Details")

    /**
     * Currently displayed order
     */
    @JvmField
    var order: OrderDetails? = null

    private val orderRepository: OrdersModel = OrdersModel
    private val router: ProductsModel = ProductsModel
    private val networkState: BillingAvailabilityManager = GlobalContext.get().get<BillingAvailabilityManager>()
    private val invoiceRepository: CustomerSync = GlobalContext.get().get<CustomerSync>()
    @JvmField internal val modalRouter: ModalLauncher = ModalLauncher()
    private val analytics: NotificationPreferences = NotificationPreferences()
    @JvmField internal val logger: Logger2 = LoggerFactory.getLogger("OrderDetailsPresenter")
    @JvmField internal val orderAnalytics: OrderAnalytics = OrderAnalytics(0)
    @JvmField internal val reminderPreferences: ReminderSettings = ReminderSettings()
    private val notificationHelper: NotificationHelper = GlobalContext.get().get<NotificationHelper>()

    //value holders
    @JvmField internal var mapCoordinates: MapCoordinates? = null
    /**
     * Set elsewhere. When it is true and showOrder finds shipments, "label_purchase_successful" is
     * tracked once and the flag is cleared.
     */
    @JvmField internal var labelPurchaseTracked = false
    /**
     * Guards trackScreenOpened, so the screen-open event goes out at most once per presenter,
     * however often the order turns out empty or deleted.
     */
    private var ordersListTracked = false
    /**
     * Holds the customer fetch started by onOrderLoaded, so a second load event while that fetch
     * is still active does not start another.
     */
    private var customerLoadJob: Job? = null

    private val invoiceDownloader: OrderReceiptPrinter =
        GlobalContext.get().get<OrderReceiptPrinter> { parametersOf(context) }
    /**
     * Runs on the main dispatcher; invoice printing is launched in it.
     */
    private val presenterScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private val dispatcherHolder: PlanManager = PlanManager.INSTANCE

    internal val syncService: ScopedJobRunner = GlobalContext.get().get<ScopedJobRunner>()
    internal val featureFlags: FeatureFlags = FeatureFlags
    @JvmField internal val resources: ResourceResolver = AppResources

    private val pendingSync: TimedTrace = GlobalContext.get().get<TimedTrace>()
    private val throttle = Throttler(750)
    private val invoiceSaving = AtomicBoolean(false)

    /** While set, the print action does nothing; the screen clears it on resume. */
    val paused = AtomicBoolean(false)

    /** Loads started for the shown order; cleared before each reload. */
    val subscriptions = CompositeDisposable()

    /** Shows the stored order (synced first where the stored copy is incomplete) when the screen starts. */
    fun orderCollectionUpdateInfo() {
        view?.getOrderSource()?.let(orderRepository::loadOrderDetailsWithFallback)
    }

    /** Fetches the shown order afresh from the server. */
    fun loadOrder() {
        view?.getOrderSource()?.let(orderRepository::syncOrderDetails2)
    }

    /** Opens the product of a tapped order item; deleted items do nothing, items without a product reload the order. */
    fun onOrderItemClick(orderItemId: Long) {
        // Looks the item up in the held order. If no order is held or no item has this id, item is
        // null and the code below falls through to a refresh.
        val item = order?.order?.items?.firstOrNull { it.id == orderItemId }
        if (item != null && item.isDeleted) return
        val productId = item?.productId
        // Reached both when the item is missing and when it has no product id; in both cases the
        // view is asked to refresh.
        if (productId == null) {
            view?.refreshOrder()
        } else {
            AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(ProductDetailsPagerScreen(productId))
        }
    }

    /** A long-pressed order item copies its name. */
    fun onOrderItemLongClicked(item: OrderItem) {
        // logAnalyticsEvent copies the name to the clipboard and shows the copied toast; nothing
        // is tracked here.
        logAnalyticsEvent(item.name)
    }

    fun onFileClicked(file: FileItem) {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(FileScreen(file))
    }

    override fun onDestroy() {
        // Unregistering first stops bus events from reaching handlers while the rest of teardown
        // runs.
        EventBus.getDefault().unregister(this)
        syncService.cancelJob()
        // Disposes any coordinate lookup still running, so its result handler is not called after
        // destroy.
        subscriptions.clear()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFulfillmentStatusUpdated(event: OrderFulfillmentStatusUpdated) {
        // Nothing happens until an order is held, because the old status is read from it.
        val curentOrder = order?.order ?: return
        val newOrder = event.order
        // Shown before the id check, so any fulfillment update gives the confirmation while an
        // order is held; the analytics below run only for the shown order.
        view?.showFeedback(FeedbackEvent.CONFIRM)
        if (isCurrentOrder(newOrder.orderId)) {
            // The old status comes from the held order, which this handler does not replace, so it
            // still holds the status from before the change.
            val currentStatusName = TextUtils2.toAnalyticsValue(
                curentOrder.fulfillmentStatus.localizedName(orderAnalytics::getCustomStatusName)
            )
            val orderFulfillment = newOrder.fulfillmentStatus
            val newStatusName = TextUtils2.toAnalyticsValue(
                orderFulfillment.localizedName(orderAnalytics::getCustomStatusName)
            )
            val isCustomStatus = orderFulfillment is FulfillmentStatus.Custom
            val shippingOption = newOrder.shippingOption
            // A missing shipping option sends empty strings for both the delivery type and the
            // carrier.
            Analytics2.trackGlobalEvent(
                "fulfillment_status_changed", orderAnalytics.defaultAnalyticsProperties,
                "old_fulfillment_status" to currentStatusName,  "new_fulfillment_status" to newStatusName,
                "is_custom_status" to isCustomStatus.toString(),
                "delivery_type" to (shippingOption?.fulfillmentType ?: ""),
                "carier_name" to (shippingOption?.shippingCarrierName ?: "")
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderDeleteError(event: OrderDeleteErrorEvent?) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderDeleted(event: OrderDeletedEvent) {
        if (isCurrentOrder(event.orderId)) {
            // After deletion, the empty state replaces the details and the screen-open event is
            // tracked if it has not been tracked yet.
            view?.showEmpty()
            trackScreenOpened()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEmpty(event: OrderDetailsRequestEvent) {
        if (!isCurrentOrder(event.orderId)) return
        // Captured once so all three calls go to the same view instance.
        val view = view ?: return
        view.showEmpty()
        view.finishLoading()
        trackScreenOpened()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderInvoiceLoaded(event: OrderLoadedEvent) {
        // Three guards: the event must carry an invoice with a URL, and an order must be held to
        // supply its encoded id. If any is missing, nothing happens.
        val invoice = event.invoice ?: return
        val invoiceUrl = invoice.invoice ?: return
        val orderID = order?.order?.encodedId ?: return
        if (isCurrentOrder(event.orderId)) {
            invoiceSaving.set(true)
            // Printing runs in presenterScope on the main dispatcher; refreshing stops only after
            // printInvoice returns.
            presenterScope.launch {
                invoiceDownloader.printInvoice(invoiceUrl, orderID)
                view?.setRefreshing(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderInvoiceNotLoaded(event: OrderErrorEvent) {
        if (!isCurrentOrder(event.orderId)) return
        // Refreshing stops on any error for the shown order. showProgress is called only when the
        // cause is a RetrofitError with a status other than 404, for example 500. A 404 or a
        // non-HTTP cause only stops refreshing.
        view?.setRefreshing(false)
        val cause = event.throwable.cause
        if (cause is RetrofitError && cause.statusCode != 404) {
            view?.showProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderLoaded(event: OrderDetails) {
        // Events for other orders are dropped before order is replaced.
        if (!isCurrentOrder(event.orderId)) {
            return
        }
        order = event
        showOrder(event)

        // No fetch starts when a customer is already attached or when the order's customer id is
        // 0.
        if (event.customer != null || event.order.customerId == 0L) return
        // Only one fetch runs at a time; a load event arriving mid-fetch leaves the running job
        // alone.
        if (customerLoadJob?.isActive == true) return
        // If viewScope is null, no job starts and customerLoadJob becomes null.
        customerLoadJob = viewScope?.launch {
            // Suspends until the customer flow emits its first value, then takes that value's
            // customer.
            val customer = invoiceRepository.observeCustomer(event.order.customerId).first().customer
            // Stops when no customer was found or when it equals the one the event already
            // carried.
            if (customer == null || customer == event.customer) return@launch
            val current = order ?: return@launch
            val currentOrder = current.order
            // The held order may have changed while the fetch was suspended. The customer is
            // merged only if it still matches the held order's customer id; for example, a
            // customer fetched for 42 is discarded once the held order has customer 57.
            if (currentOrder == null || customer.customerId != currentOrder.customerId) return@launch
            // Every other field is copied from the currently held order, not from the event, so
            // updates that arrived during the fetch are kept.
            val updated = OrderDetails(
                current.orderId, currentOrder, current.itemsCount, current.itemsWeight, current.taxes,
                customer, current.customerOrdersInfo
            )
            order = updated
            view?.showOrderState(updated)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onOrderSyncRequiresNetwork(event: OrderSyncRequiresNetwork) {
        if (isCurrentOrder(event.orderId)) {
            view?.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrdersSyncComplete(event: OrdersSyncCompleteEvent?) {
        // Reloads the shown order after any sync completes; the event's contents are not read, and
        // the event may be null.
        view?.let {
            val orderSource = it.getOrderSource()
            orderRepository.loadOrderDetailsWithFallback(orderSource)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPaymentStatusUpdated(event: OrderPaymentStatusUpdated) {
        // Mirrors the fulfillment handler. The held order gives the old payment status, and a null
        // payment method is sent as an empty string.
        val curentOrder = order?.order ?: return
        val newOrder = event.order
        view?.showFeedback(FeedbackEvent.CONFIRM)
        if (isCurrentOrder(newOrder.orderId)) {
            val currentStatusName = TextUtils2.toAnalyticsValue(
                curentOrder.paymentStatus.transformName { orderAnalytics.getCustomStatusName(it) }
            )
            val orderPayment = newOrder.paymentStatus
            val newStatusName = TextUtils2.toAnalyticsValue(
                orderPayment.transformName { orderAnalytics.getCustomStatusName(it) }
            )
            val isCustomStatus = orderPayment is PaymentStatus.Custom
            Analytics2.trackGlobalEvent(
                "payment_status_changed", orderAnalytics.defaultAnalyticsProperties,
                "old_payment_status" to currentStatusName, "new_payment_status" to newStatusName,
                "is_custom_status" to isCustomStatus.toString(),
                "payment_method" to (newOrder.paymentMethod ?: "")
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReminderSetup(event: ReminderSetEvent) {
        // Recomputes the reminder line for the shown order, then shows the confirmation.
        if (isCurrentOrder(event.orderId)) {
            refreshReminder()
            view?.showFeedback(FeedbackEvent.CONFIRM)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackingNumberUpdated(event: OrderTrackingNumberUpdated) {
        // Events without an order id are ignored; otherwise the shown order's details are reloaded
        // through OrdersModel.
        val orderId = event.orderId ?: return
        if (isCurrentOrder(orderId)) {
            orderRepository.loadOrderDetails(orderId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgradePrivateNote(event: UpgradeDialogs.PrivateNoteUpgraded?) {
        // Reruns the private note action, which reads the feature flag again.
        onPrivateNoteClicked()
    }

    /**
     * Computes the reminder state and passes it to showActionMenu. The state stays NotSet unless
     * notifications are enabled and all work tagged with the order's internal id is still
     * enqueued.
     */
    fun refreshReminder() {
        val order = order?.order ?: return
        viewScope?.launch {
            var reminderState: ReminderState = ReminderState.NotSet
            val notificationsEnabled = withContext(Dispatchers.IO) {
                NotificationsEnabledCheck(notificationHelper).invoke()
            }
            if (notificationsEnabled) {
                // The reminder counts as scheduled only while all its work is still enqueued
                val scheduled = withContext(Dispatchers.IO) {
                    val instance = WorkManager.getInstance(EcwidApplication.instance)
                    // Work is looked up with the order's internalId as the tag, while the reminder
                    // time below is read under orderId.
                    val future = instance.getWorkInfosByTag(order.internalId.toString())
                    // A failed lookup counts as no work, so the reminder shows as not set.
                    val get = runCatching { future.get() }
                        .getOrNull().orEmpty()
                    // An empty list means not scheduled. Two tagged works, one ENQUEUED and one
                    // SUCCEEDED, also give false.
                    get.isNotEmpty() && get.all { it.state == WorkInfo.State.ENQUEUED }
                }
                if (scheduled) {
                    // The reminder time in milliseconds, read from the reminder preferences under
                    // the order id.
                    val date = Date(reminderPreferences.preferences.getLong(order.orderId, 0L))
                    val formatter: OrderDateFormatter = FormatterRegistry.orderDateFormatter
                    val timeString = formatter.formatDate(date)
                    val isToday: Boolean = DateUtils.isToday(date.time)
                    if (isToday) {
                        val reminderText = resources.getStringWithArgs(StringResources.OrderDetails_ReminderActive_Today,
                            "time" to timeString)
                        reminderState = ReminderState.Set(reminderText)
                    } else {
                        val today = Date()
                        // When daysBetween(reminder time, now) returns -1, the tomorrow text is
                        // used. Any other value, for example 3 or -4, uses the text with the full
                        // date and the time.
                        val days: Long = DateUtils2.daysBetween(date.time, today.time).toLong()
                        val reminderText: String
                        if (days == -1L) {
                            reminderText = resources.getStringWithArgs(StringResources.OrderDetails_ReminderActive_Tomorrow,
                                "time" to timeString)
                        } else {
                            reminderText = resources.getStringWithArgs(StringResources.OrderDetails_ReminderActive_Other,
                                "date" to formatter.formatOrderDate(date),
                                "time" to timeString)
                        }
                        reminderState = ReminderState.Set(reminderText)
                    }
                }
            }
            // Called once per run whatever the outcome, so a stale Set state is replaced by NotSet
            // when the work is gone.
            view?.showActionMenu(reminderState)
        }
    }

    /**
     * The reminder button: opens the reminder setup for the shown order, or, while notifications
     * are off, tells that reminders need them.
     */
    fun onReminderClicked() {
        val order = order?.order ?: return
        viewScope?.launch {
            // The notification check runs on the IO dispatcher; navigation or showAction follows
            // once it returns.
            val notificationsEnabled = withContext(Dispatchers.IO) {
                NotificationsEnabledCheck(notificationHelper).invoke()
            }
            if (notificationsEnabled) {
                AnalyticsTracker.navigator(NavigatorType.MODAL)
                    .navigateTo(OrderReminderScreen(order.orderId, order.internalId))
            } else {
                view?.showAction()
            }
        }
    }

    /** Marks the order paid; the payment status event then updates the screen. */
    fun markAsPaid(orderId: String) = orderRepository.setPaymentStatus(orderId, PaymentStatus.Paid)

    /**
     * The value refreshReminder hands to showActionMenu. Set carries the ready, localized reminder
     * line.
     */
    sealed interface ReminderState {
        data object NotSet : ReminderState
        data class Set(val reminderText: String) : ReminderState
    }

    /**
     * The flag is set before tracking, so the event goes out only once.
     */
    fun trackScreenOpened() {
        if (!ordersListTracked) {
            ordersListTracked = true
            AnalyticsTracker.trackScreenOpened()
        }
    }

    fun logAnalyticsEvent(name: String?) {
        // The name is passed as both arguments to copyToClipboard. The toast is shown whatever the
        // name is, including null.
        ClipboardUtils.copyToClipboard(name, name)
        view?.showCopiedToast()
    }

    /**
     * With no view attached, no event counts as current. An id matches when it equals the view's
     * source id or contains it; for example, source "123" matches both "123" and "A-123".
     */
    fun isCurrentOrder(orderId: String): Boolean {
        val view: OrderDetailsView? = view
        if (view == null) return false
        val sourceId = view.getOrderSource()
        return sourceId == orderId || orderId.contains(sourceId)
    }

    fun onPrivateNoteClicked() {
        // When the flag reads available, the note screen opens for the held order id, or nothing
        // opens if no order is held. Otherwise the view's close is called. The tap is tracked in
        // both cases with feature_available.
        val provider = featureFlags.privateAdminNotes

        val isAvailable = provider.get()
        if (isAvailable) {
            order?.orderId?.let {
                AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(OrderPrivateNoteScreen(it))
            }
        } else {
            view?.close()
        }
        Analytics2.trackGlobalEvent("note_for_staff_tapped",
            "feature_available" to isAvailable.toString())
    }

    fun openShippingNote() {
        // Needs a held order id; otherwise nothing opens.
        val orderId = order?.orderId ?: return
        AnalyticsTracker.navigator(NavigatorType.MODAL)
            .navigateTo(OrderTrackingScreenFactory(orderId, false))

    }

    /**
     * Renders a loaded order on the attached view in a fixed sequence: state, coordinate lookup,
     * payments and totals, shipping label status, reminder, then actions. With no view attached
     * nothing happens. refreshReminder and updateActions read the order field rather than this
     * argument.
     */
    fun showOrder(order: OrderDetails) {
        order.let { details ->
            view?.let { view ->
                view.finishLoading()
                val order = details.order

                view.showOrderState(details)
                // Clearing disposes the lookup started for an earlier order, so its result cannot
                // arrive after this one. The new lookup runs on IO and delivers to
                // AddressCoordinatesResultHandler on the main thread; errors go to IgnoreError.
                subscriptions.clear()
                subscriptions.add(Single.fromCallable(AddressCoordinatesColorIdentifier(order))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddressCoordinatesResultHandler(this)) { throwable: Throwable ->
                        IgnoreError.invoke(throwable)
                    })

                val orderItems =  order.items
                val itemsWeight = details.itemsWeight
                view.showPayments(itemsWeight, orderItems)
                view.showOrderTotal(order, itemsWeight)

                this.view?.let { labelsView ->
                    val labelsOrder = details.order
                    // Priority order: any shipment gives DETAILS, otherwise canBePaid gives
                    // PAYMENT, otherwise NOT_AVAILABLE. For example, no shipments with canBePaid
                    // true gives PAYMENT.
                    val shippingLabelsState =
                        when {
                            labelsOrder.shipments.isNullOrEmpty().not() -> StatusOptions.DETAILS
                            labelsOrder.canBePaid -> StatusOptions.PAYMENT
                            else -> StatusOptions.NOT_AVAILABLE
                        }

                    // Clearing the flag means later renders with the same shipments do not repeat
                    // the event.
                    if (shippingLabelsState == StatusOptions.DETAILS && labelPurchaseTracked) {
                        Analytics2.trackGlobalEvent("label_purchase_successful")
                        labelPurchaseTracked = false
                    }
                    logger.debug("processShippingLabelsState state = $shippingLabelsState")
                    labelsView.showStatusOptions(shippingLabelsState)
                }

                // Both read the order field, which onOrderLoaded sets before calling showOrder.
                refreshReminder()
                updateActions()
            }
        }
    }

    fun updateActions() {
        // Actions show only while an order is held and either the order editor flag is on or
        // BillingStates reports the availability as usable. For example, editor off with billing
        // available gives visible actions, and the editor flag passed along is false.
        val isEditorAvailable = featureFlags.orderEditor.get()
        val clickable = BillingStates.isAvailable(networkState.getAvailability())
        val hasActions = order?.order != null && (isEditorAvailable || clickable)
        view?.setActionsVisible(hasActions, isEditorAvailable)
    }
}
