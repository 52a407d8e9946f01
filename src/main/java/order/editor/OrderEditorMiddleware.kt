/*
 * Routes order-editor events into state-changing checkout actions, screen navigation, background
 * work and analytics, for both new orders and existing ones. Each call to handle either maps a UI
 * or order event to another action sent back through the dispatcher, or reacts to a checkout
 * action by recording an undo snapshot and then starting a save, recalculation or validation.
 * Connectivity is held in shared atomic flags: work that needs the network is skipped with an
 * Offline error while offline, and one reload is replayed when the connection returns. Edits to
 * discount, surcharge, shipping cost and handling fee go through a debounced stream, so a burst of
 * edits yields one recalculation. Failures arrive in onError and are turned into loading resets
 * plus a typed OrderErrorResult.
 */
package order.editor

import orderaddress.OrderAddressType
import app.analytics.Analytics2
import app.analytics.Screen2
import app.auth3.Analytics
import app.core2.DateUtils2
import app.intercom.AnalyticsTracker
import app.order.editor.OrderTracking
import app.order.editor2.OrderEditorCustomerData
import app.orders.OrdersStorage
import app.orders.actions.OrdersRepository
import app.orders.mapping.OrderItem
import app.timezone.TimeZoneHolder
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.orders.model.events.OrderAddress
import com.ecwid.android.retrofit.RetrofitError
import com.google.android.gms.internal.measurement.y6_2
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Stack
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mvi.AsyncEffect
import mvi.ErrorContext
import mvi.MviStore
import app.profile3.AccountSettingsManager
import orders.network.OrdersApi
import org.koin.core.context.GlobalContext

/**
 * Receives every Action2 along with the current OrderEditorState and an ErrorContext, which both
 * feeds actions back in (onAction) and reports results to the screen (emit).
 */
class OrderEditorMiddleware : AsyncEffect<Action2, OrderEditorState, OrderErrorResult>() {

    /**
     * Bounded undo stack of checkout snapshots; the top entry is the latest recorded action, and
     * the bottom entry is dropped once the stack grows past maxSize.
     */
    inner class UndoHistory {
        /**
         * With a limit of 2, at most one step can be undone: Undo pops the newest entry and
         * re-applies the one beneath it.
         */
        val maxSize = 2
        val history = Stack<MiddlewareMemento>()
    }

    val addressRepository = OrdersRepository()
    val paymentRepository = OrdersApi()
    val customerStorage = CustomerStorageApi()
    val eventTracker = OrdersStorage()
    val analytics = OrderTracking()
    val ordersRepository: AnalyticsTracker = GlobalContext.get().get()
    val settingsProvider: Analytics = GlobalContext.get().get()
    val history = UndoHistory()
    /**
     * SupervisorJob keeps a failed child coroutine from cancelling the other coroutines started in
     * this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Used as the online flag: NetworkStatusChanged sets it, and runWhenLoaded and
     * dispatchWhenLoaded check it before doing network work.
     */
    val isLoaded = AtomicBoolean(false)
    /**
     * Set while offline so that one dispatchWhenLoaded run is replayed on reconnect; it is cleared
     * atomically by the compareAndSet in the NetworkStatusChanged branch.
     */
    val reloadPending = AtomicBoolean(false)
    /**
     * Set by wrapIoException just before it throws an ApiException2.
     */
    val hasError = AtomicBoolean(false)

    /**
     * One queued recalculation request; it keeps the action, the state at that moment and the
     * dispatcher, so the debounced consumer can work on the last edit in a burst.
     */
    data class OrderRecalculationData(
        val action: CheckoutAction,
        val state: OrderEditorState,
        val handler: ErrorContext<Action2, OrderErrorResult>,
    )

    /**
     * Receives an entry for each money-field edit that is still waiting for recalculation; the
     * pipeline set up in init thins these out before they reach SummaryConsumer.
     */
    val recalculationSubject = PublishSubject.create<OrderRecalculationData>()
    /**
     * Snapshot of a freshly created order, compared against the live state on Back to decide
     * whether to ask for confirmation; FragmentCreated sets it only for orders without an id.
     */
    var draftState: OrderEditorState? = null

    /**
     * distinctUntilChanged drops requests whose ExtractSummary key matches the previous one, and
     * debounce then passes on only the latest request after 500 ms with no new one. Typing three
     * digits 100 ms apart produces a single SummaryConsumer call about 500 ms after the last
     * digit. By default RxJava runs debounce on its computation scheduler, so the consumer is
     * called off the thread that called handle.
     */
    init {
        recalculationSubject
            .distinctUntilChanged(ExtractSummary.INSTANCE)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(SummaryConsumer(this))
    }

    /**
     * Handles one action in two stages: events are translated into further actions, and
     * CheckoutAction values are first recorded for undo and then routed to saving or
     * recalculation.
     */
    override fun handle(
        action: Action2,
        state: OrderEditorState,
        dispatcher: ErrorContext<Action2, OrderErrorResult>
    ) {

        when (action) {
            is CheckoutEvent -> when (action) {
                CheckoutEvent.AddOrderItemClicked -> dispatcher.onAction(OpenScreenAction.OpenBlankScreen)
                is CheckoutEvent.OrderItemClicked -> {
                    dispatcher.onAction(
                        OpenScreenAction.OpenOrderItemEditingScreen(action.orderItem)
                    )
                }
                is CheckoutEvent.RemoveOrderItemClicked -> {
                    dispatcher.onAction(CheckoutAction.RemoveOrderItem(action.orderItem))
                }
                is CheckoutEvent.CustomerClicked -> {
                    // Does nothing when no customer is attached; otherwise it marks the customer
                    // as selected before opening the details screen, so that screen sees the
                    // selection.
                    state.customerData?.customer?.let { customer ->
                        dispatcher.onAction(OrderEvent.SendSetSelectedCustomer(customer))
                        dispatcher.onAction(
                            OpenScreenAction.OpenCustomerDetailsScreen(
                                customer.customerId
                            )
                        )
                    }
                }
                is CheckoutEvent.AddCustomerClicked -> {
                    // The screen name tells the selection screen where it was opened from; when
                    // neither flag is set, null is passed through as the name.
                    val screen = when {
                        state.orderIdIsMissing -> Screen2.ORDER_CREATION
                        state.hasOrderId -> Screen2.ORDER_EDITOR
                        else -> null
                    }
                    dispatcher.onAction(OpenScreenAction.OpenCustomerSelectionScreen(screen?.name))
                }
                is CheckoutEvent.CustomerRemoved -> {
                    // Clears billing and then shipping, but only where the order address still
                    // equals the customer's last address, so addresses the user edited by hand
                    // stay on the order.
                    val billing = OrderAddressType.BILLING
                    dispatchClearAddress(
                        state.paymentData.billingAddress,
                        state.customerData?.lastBillingAddress,
                        dispatcher,
                        billing
                    )

                    val shipping = OrderAddressType.SHIPPING
                    dispatchClearAddress(
                        state.shippingData.shippingAddress,
                        state.customerData?.lastShippingAddress,
                        dispatcher,
                        shipping
                    )

                    dispatcher.onAction(CheckoutAction.SetCustomer(null))
                }
                is CheckoutEvent.FragmentCreated -> {
                    // For a new order, the handling fee and the tax-included setting are taken
                    // from the current account settings.
                    val settings = AccountSettingsManager.getCurrentSettings()
                    val handlingFee = settings.handlingFee.value.toDouble()
                    val isTaxIncluded = settings.taxSettings.pricesIncludeTax
                    // A null orderId means a new order, which is built locally; otherwise the
                    // existing order is looked up in executeOnComputation work, and
                    // OrderSyncAction receives the result.
                    if (action.orderId == null) {
                        val viewState = ViewState(isTaxInputVisible = true, isCreateSaveButtonEnabled = true)
                        val shippingData = ShippingData(
                            shippingOption = null,
                            pickupDateTime = null,
                            pickupAvailable = false,
                            shippingCost = 0.0,
                            handlingFee = handlingFee
                        )
                        val initialState = OrderEditorState(
                            viewState = viewState,
                            shippingData = shippingData,
                            pricesIncludeTax = isTaxIncluded,
                        )
                        dispatcher.onAction(CheckoutAction.SetInitialState(initialState))
                        // Stored only after the initial state is dispatched, so a later
                        // BackClicked compares against exactly what the editor started from.
                        draftState = initialState
                    } else {
                        // For an existing order, the tax input starts hidden and the rest of the
                        // view state is filled in by OrderSyncAction.
                        val viewState = ViewState(isTaxInputVisible = false)
                        val callback =
                            OrderSyncAction(isTaxIncluded, viewState, dispatcher, this, action)
                        executeOnComputation(
                            action,
                            state,
                            dispatcher,
                            OrderLookupAction(this, action.orderId, callback)
                        )
                    }
                }
                // Pops the newest snapshot, then re-applies the state of the one below it through
                // the handler saved with it. With stack [B, C], Undo leaves [B] and sends
                // SetInitialState(B.state); with only [C], the stack becomes empty and nothing is
                // re-applied.
                CheckoutEvent.Undo -> {
                    if (history.history.isNotEmpty()) {
                        history.history.pop()
                    }
                    history
                        .history
                        .takeIf { it.isNotEmpty() }
                        ?.peek()
                        ?.let { memento ->
                            memento
                                .handler
                                .onAction(CheckoutAction.SetInitialState(memento.state))
                        }
                }
                is CheckoutEvent.NetworkStatusChanged -> {
                    // The flag is written before it is read, so an offline notice only records the
                    // state and never replays anything.
                    isLoaded.set(action.isOnline)
                    // compareAndSet makes sure that, after several offline attempts, reconnecting
                    // replays the pending work once, with this event as the action.
                    if (isLoaded.get() && reloadPending.compareAndSet(true, false)) {
                        dispatchWhenLoaded(isRecalculating = false, action, state, dispatcher)
                    }
                }
                CheckoutEvent.DoneClicked -> {
                    dispatchWhenLoaded(isRecalculating = false, action, state, dispatcher)
                }
                // Asks for confirmation only when a draft snapshot exists and the state has
                // changed since then; otherwise, including for existing orders where draftState
                // stays null, the editor closes right away.
                CheckoutEvent.BackClicked -> {
                    val initialState = draftState
                    if (initialState != null && state.differsFrom(initialState)) {
                        dispatcher.emit(OrderErrorResult.ConfirmableError)
                    } else {
                        dispatcher.onAction(OpenScreenAction.OpenEmptyScreen)
                    }
                }
                CheckoutEvent.ScreenClosed -> {
                    dispatcher.onAction(OpenScreenAction.OpenEmptyScreen)
                }
                // Dispatches Empty only until the view state records that taxes were tapped, so
                // repeated taps send nothing more.
                CheckoutEvent.TaxesTapped -> {
                    if (!state.viewState.taxesTapped) {
                        dispatcher.onAction(CheckoutAction.Empty)
                    }
                }
                is CheckoutEvent.TaxesChanged -> {
                    dispatcher.onAction(CheckoutAction.UpdateTaxes(action.value))
                }
                is CheckoutEvent.DiscountChanged -> {
                    // The flag passed on with the new discount comes from y6_2.d applied to the
                    // new value and the current one; the shipping-cost and handling-fee branches
                    // below use the same pattern with their own fields.
                    val isRecalculating = y6_2.d(action.value, state.paymentData.discount)
                    dispatcher.onAction(
                        CheckoutAction.UpdateDiscount(action.value, isRecalculating)
                    )
                }
                is CheckoutEvent.CustomSurchargeChanged -> {
                    dispatcher.onAction(
                        CheckoutAction.UpdateCustomSurcharge2(
                            action.id,
                            action.value
                        )
                    )
                }
                is CheckoutEvent.ShippingCostChanged -> {
                    val isRecalculating = y6_2.d(action.value, state.shippingData.shippingCost)
                    dispatcher.onAction(
                        CheckoutAction.UpdateShippingCost(
                            action.value,
                            isRecalculating
                        )
                    )
                }
                is CheckoutEvent.HandlingFeeChanged -> {
                    val isRecalculating = y6_2.d(action.value, state.shippingData.handlingFee)
                    dispatcher.onAction(
                        CheckoutAction.UpdateHandlingFee(
                            action.value,
                            isRecalculating
                        )
                    )
                }
                is CheckoutEvent.PaymentMethodChanged -> {
                    dispatcher.onAction(CheckoutAction.UpdatePaymentMethod(action.value))
                }
                is CheckoutEvent.ShippingMethodChanged -> {
                    dispatcher.onAction(CheckoutAction.UpdateShippingMethod(action.value))
                }
                CheckoutEvent.TrackingNumberClicked -> {
                    val orderId = state.orderId
                    val method = state.shippingData.shippingMethod
                    val trackingNumber = state.shippingData.trackingNumber
                    dispatcher.onAction(
                        OpenScreenAction.OpenTrackingNumber(
                            orderId = orderId,
                            shippingMethod = method,
                            trackingNumber = trackingNumber,
                        )
                    )
                    // The analytics event is sent only when there is no tracking number yet,
                    // meaning the tap starts adding one; the screen opens in both cases.
                    if (trackingNumber.isBlank()) {
                        Analytics2.trackGlobalEvent(
                            "add_tracking_number_tapped",
                            "screen_name" to Screen2.ORDER_EDITOR.screenName
                        )
                    }
                }
                CheckoutEvent.DeleteOrderClicked -> {
                    // Deleting needs the network; offline, runWhenLoaded emits Offline and
                    // FetchOrderAction does not run.
                    runWhenLoaded(dispatcher, FetchOrderAction(this, state, dispatcher))
                }
                CheckoutEvent.SaveOrderClicked, CheckoutEvent.PlaceOrderClicked -> {
                    // If edits were made after the last recalculation, the save goes through a
                    // recalculating dispatch first; otherwise the items are checked and the order
                    // is saved right away.
                    if (state.updatedNumber > state.recalculatedNumber) {
                        dispatchWhenLoaded(true, action, state, dispatcher)
                    } else {
                        loadItemsIfNeeded(action, state, dispatcher)
                    }
                }
                is CheckoutEvent.PickupDateSelected -> {
                    // Only year, month and day are copied from the picked date, in the store time
                    // zone, so an existing pickup time of day is kept. With no pickup time yet,
                    // the current time is used as the base.
                    val currDate = state.shippingData.pickupDateTime ?: Date()
                    val timeZone = TimeZoneHolder
                            .Holder
                            .INSTANCE
                            .timeZoneProvider
                            .getTimeZone()
                    val selectedDate = DateUtils2.copyFields(
                            timeZone,
                            currDate,
                            action.selectedDate,
                            Calendar.YEAR,
                            Calendar.MONTH,
                            Calendar.DATE
                        )
                    dispatcher.onAction(CheckoutAction.SetPickupDateTime(selectedDate))
                }
                is CheckoutEvent.PickupTimeSelected -> {
                    // The mirror of the date case: hour and minute come from the picked time,
                    // while the date and smaller fields come from the current pickup value or from
                    // now.
                    val currDate = state.shippingData.pickupDateTime ?: Date()
                    val timeZone = TimeZoneHolder
                            .Holder
                            .INSTANCE
                            .timeZoneProvider
                            .getTimeZone()
                    val selectedTime = DateUtils2.copyFields(
                            timeZone,
                            currDate,
                            action.selectedTime,
                            Calendar.HOUR_OF_DAY,
                            Calendar.MINUTE
                        )
                    dispatcher.onAction(CheckoutAction.SetPickupDateTime(selectedTime))
                }
                is CheckoutEvent.ShippingExpandedChanged -> {
                    dispatcher.onAction(CheckoutAction.SetShippingExpanded(action.isExpanded))
                }
                is CheckoutEvent.PaymentExpandedChanged -> {
                    dispatcher.onAction(CheckoutAction.SetPaymentExpanded(action.isExpanded))
                }
                // The map opens only when the billing address has a location that formats to a
                // string; the analytics event below is tracked whether or not a map was opened.
                CheckoutEvent.BillingAddressMapClicked -> {
                    state
                        .paymentData
                        .billingAddress
                        .location
                        ?.formatAddress()
                        ?.let { address ->
                            dispatcher.onAction(OpenScreenAction.OpenAddressMap(address))
                        }
                    Analytics2.trackGlobalEvent("billing_address_map_tapped")
                }
                CheckoutEvent.BillingAddressClicked -> {
                    val address = state.paymentData.billingAddress
                    dispatcher.onAction(OpenScreenAction.OpenBillingAddress(address))
                }
                CheckoutEvent.ShippingAddressClicked -> {
                    val address = state.shippingData.shippingAddress
                    dispatcher.onAction(OpenScreenAction.OpenShippingAddress(address))
                }
                CheckoutEvent.ShippingAddressMapClicked -> {
                    state
                        .shippingData
                        .shippingAddress
                        .location
                        ?.formatAddress()
                        ?.let { address ->
                            dispatcher.onAction(OpenScreenAction.OpenAddressMap(address))
                        }
                    Analytics2.trackGlobalEvent("shipping_address_map_tapped")
                }
                else -> Unit
            }

            is OrderEvent -> when (action) {
                is OrderEvent.OrderAddressDeleted -> {
                    dispatcher.onAction(
                        CheckoutAction.DeleteOrderAddress(action.orderAddressType)
                    )
                }
                is OrderEvent.TrackingNumberUpdated -> {
                    dispatcher.onAction(
                        CheckoutAction.UpdateTrackingNumber(
                            action.trackingNumber,
                            action.isFromScanner
                        )
                    )
                }
                is OrderEvent.OrderAddressUpdated -> {
                    dispatcher.onAction(
                        CheckoutAction.UpdateOrderAddress(
                            action.orderAddress,
                            action.orderAddressType
                        )
                    )
                    // After the address update is dispatched, the formatted location, if present,
                    // is handed to executeOnIo to resolve coordinates for that address type.
                    openAddressMap(
                        action.orderAddress,
                        action.orderAddressType,
                        action,
                        state,
                        dispatcher
                    )
                }
                is OrderEvent.CustomItemSelected -> {
                    // Custom items always get dynamic taxes and go straight to AddOrderItem,
                    // skipping the address prefill done for OrderItemCreated.
                    val item = OrderItem(
                        name = action.customItem.name,
                        price = action.customItem.price,
                        quantity = action.customItem.quantity,
                        withDynamicTaxes = true
                    )
                    dispatcher.onAction(CheckoutAction.AddOrderItem(item))
                }
                is OrderEvent.ProductSelected -> {
                    dispatcher.onAction(
                        OpenScreenAction.OpenOrderItemCreationScreen(
                            action.productId,
                            action.variationId
                        )
                    )
                }
                is OrderEvent.OrderItemCreated -> {
                    // Prefills the shipping address from the customer's last one only when the
                    // first item with dynamic taxes is added, since no selected item has the flag
                    // yet. The address is dispatched before the item, so it is already in place
                    // when the item triggers a recalculation.
                    if (!state.hasSelectedItemsWithFlag && action.orderItem.withDynamicTaxes == true) {
                        dispatchAddressUpdate(
                            address = state.customerData?.lastShippingAddress,
                            currentAddress = state.shippingData.shippingAddress,
                            dispatcher = dispatcher,
                            orderAddressType = OrderAddressType.SHIPPING
                        )
                    }
                    dispatcher.onAction(CheckoutAction.AddOrderItem(action.orderItem))
                }
                is OrderEvent.OrderItemUpdated -> {
                    dispatcher.onAction(
                        CheckoutAction.UpdateOrderItem2(
                            action.initialOrderItem,
                            action.updatedOrderItem
                        )
                    )
                }
                is OrderEvent.OrderItemDeleted -> {
                    dispatcher.onAction(CheckoutAction.RemoveOrderItem(action.orderItem))
                }
                is OrderEvent.CustomerSelected -> {
                    dispatcher.onAction(CheckoutAction.SetCustomer(action.customer))
                    // The customer is set on the state first; SaveOrderLauncher then runs in
                    // executeOnComputation work with the customer and the state as they were when
                    // this event arrived.
                    val callback =
                        SaveOrderLauncher(this, action.customer, dispatcher, state)
                    executeOnComputation(action, state, dispatcher, callback)
                }
                is OrderEvent.CustomerUpdated -> {
                    // The two null fields leave the last billing and shipping addresses empty;
                    // CompareAndSetCustomer is keyed by customerId, so only a matching customer on
                    // the order is replaced.
                    val customerData = OrderEditorCustomerData(action.customer, null, null)
                    dispatcher.onAction(
                        CheckoutAction.CompareAndSetCustomer(
                            action.customer.customerId,
                            customerData
                        )
                    )
                }
                is OrderEvent.CustomerDeleted -> {
                    // Same address clearing as CustomerRemoved, except the customer is then
                    // dropped by id through CompareAndSetCustomer and not unconditionally.
                    val billing = OrderAddressType.BILLING
                    dispatchClearAddress(
                        state.paymentData.billingAddress,
                        state.customerData?.lastBillingAddress,
                        dispatcher,
                        billing
                    )

                    val shipping = OrderAddressType.SHIPPING
                    dispatchClearAddress(
                        state.shippingData.shippingAddress,
                        state.customerData?.lastShippingAddress,
                        dispatcher,
                        shipping
                    )
                    // Passing null with the deleted customer's id removes that customer only if it
                    // is still the one on the order.
                    dispatcher.onAction(
                        CheckoutAction.CompareAndSetCustomer(
                            action.customerId,
                            null
                        )
                    )
                }
                else -> Unit
            }

            is CheckoutAction -> {
                // Loading and recalculating flags are transient, so they are not recorded; all
                // other checkout actions become undo snapshots.
                when (action) {
                    is CheckoutAction.SetRecalculating,
                    is CheckoutAction.SetLoading -> Unit

                    else -> {
                        // Snapshots are data classes, so an action arriving again with an equal
                        // state and handler matches the top entry and is not pushed twice.
                        val memento = MiddlewareMemento(action, state, dispatcher)
                        history
                            .history
                            .takeIf { it.isNotEmpty() }
                            ?.peek()
                            ?.let { top ->
                                if (memento != top) {
                                    history.history.add(memento)
                                    // Trimming happens at the bottom, the oldest entry: [A, B]
                                    // plus a new C gives [A, B, C], whose size 3 exceeds 2, so A
                                    // is removed, leaving [B, C].
                                    if (history.history.size > history.maxSize) {
                                        history.history.removeFirst()
                                    }
                                }
                            } ?: history.history.add(memento)
                    }
                }

                // Runs after snapshot recording, so undo history already contains this action
                // before any save or recalculation it starts.
                when (action) {
                    is CheckoutAction.AddOrderItem,
                    is CheckoutAction.RemoveOrderItem,
                    is CheckoutAction.UpdateOrderItem2,
                    is CheckoutAction.SetCustomer,
                    is CheckoutAction.UpdateOrderAddress,
                    is CheckoutAction.DeleteOrderAddress -> {
                        dispatchWhenLoaded(
                            isRecalculating = false,
                            action = action,
                            state = state,
                            dispatcher = dispatcher
                        )
                    }
                    is CheckoutAction.UpdateDiscount,
                    is CheckoutAction.UpdateCustomSurcharge2,
                    is CheckoutAction.UpdateShippingCost,
                    is CheckoutAction.UpdateHandlingFee -> {
                        // Only edits that have not been recalculated yet are queued; if
                        // recalculatedNumber has caught up, nothing is sent to the debounced
                        // stream.
                        if (state.updatedNumber > state.recalculatedNumber) {
                            val data = OrderRecalculationData(action, state, dispatcher)
                            recalculationSubject.onNext(data)
                        }
                    }
                    is CheckoutAction.SetRecalculateOrderData -> {
                        // A recalculation that asked to save afterwards continues into the item
                        // check and the save, which finishes the path started by SaveOrderClicked
                        // with pending edits.
                        if (action.saveAfter) {
                            loadItemsIfNeeded(action, state, dispatcher)
                        }
                    }
                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Every failure is handled in the companion's handleError; the state is not used to choose the
     * message.
     */
    override fun onError(
        throwable: Throwable,
        action: Action2,
        state: OrderEditorState,
        errorContext: ErrorContext<Action2, OrderErrorResult>
    ) {
        handleError(throwable, action, errorContext)
    }

    /**
     * Starts SaveOrderTrigger when online. When offline, runWhenLoaded has already emitted
     * Offline, and the pending flag set below lets NetworkStatusChanged replay this call later.
     */
    fun dispatchWhenLoaded(
        isRecalculating: Boolean,
        action: Action2,
        state: OrderEditorState,
        dispatcher: ErrorContext<Action2, OrderErrorResult>
    ) {
        // isRecalculating is passed to SaveOrderTrigger along with the action, state and
        // dispatcher it is given.
        runWhenLoaded(dispatcher, SaveOrderTrigger(this, isRecalculating, action, state, dispatcher))
        val markReloadPending = SetFlagAction(this)
        // Offline: remember to run again once the connection is back
        if (!isLoaded.get()) {
            markReloadPending.invoke()
        }
    }

    /**
     * Dispatches no navigation itself; it only starts coordinate resolution, and only for
     * addresses whose location formats to a non-null string.
     */
    fun openAddressMap(
        address: OrderAddress,
        orderAddressType: OrderAddressType,
        action: Action2,
        state: OrderEditorState,
        dispatcher: ErrorContext<Action2, OrderErrorResult>
    ) {
        val location = address.location?.formatAddress()
        if (location != null) {
            executeOnIo(
                action,
                state,
                dispatcher,
                ResolveCoordinatesAction(location, orderAddressType, dispatcher)
            )
        }
    }

    /**
     * Checks that the order has items before saving: with no items, a new order gets
     * NoItemsInNewOrderError and an existing order gets NoItemsInOrderError, and nothing is saved.
     */
    fun loadItemsIfNeeded(
        action: Action2,
        state: OrderEditorState,
        dispatcher: ErrorContext<Action2, OrderErrorResult>
    ) {
        val noItems = state.selectedOrderItems.isEmpty()
        // When neither orderIdIsMissing nor hasOrderId holds, no error is chosen even for an empty
        // item list, so the save goes ahead.
        val error = when {
            state.orderIdIsMissing && noItems -> OrderErrorResult.NoItemsInNewOrderError
            state.hasOrderId && noItems -> OrderErrorResult.NoItemsInOrderError
            else -> null
        }
        if (error != null) {
            dispatcher.emit(error)
            return
        }
        // Saving also needs the network; offline it only emits Offline and, unlike
        // dispatchWhenLoaded, sets no pending flag for a replay.
        runWhenLoaded(dispatcher, SaveOrderAction(action, this, state, dispatcher))
    }

    /**
     * The gate for network work: the function runs right away when online; otherwise it is dropped
     * and Offline is emitted.
     */
    fun runWhenLoaded(dispatcher: ErrorContext<Action2, OrderErrorResult>, function: () -> Unit) {
        if (isLoaded.get()) {
            function.invoke()
        } else {
            dispatcher.emit(OrderErrorResult.Offline)
        }
    }

    companion object {
        val AWAITING_PAYMENT = PaymentStatus.AwaitingPayment
        val AWAITING_PROCESSING = FulfillmentStatus.AwaitingProcessing

        /**
         * Turns an IOException into an ApiException2 and throws it, except for a 422 response
         * whose message is exactly "No items received", which returns quietly. A missing
         * RetrofitError cause or any other status code still leads to the throw, with a null
         * status code when there is no RetrofitError.
         */
        fun wrapIoException(middleware: OrderEditorMiddleware, exception: IOException) {
            val retrofitError = exception.cause as? RetrofitError
            // The first two branches do nothing and fall through to the throw; only the third
            // returns.
            when {
                retrofitError == null -> Unit
                retrofitError.statusCode != 422 -> Unit
                retrofitError.response.message() == "No items received" -> return
            }

            // The flag is set before the throw, so it is already true when the exception reaches
            // handleError.
            middleware.hasError.set(true)

            throw ApiException2((exception.cause as? RetrofitError)?.statusCode, exception.message, exception)
        }

        /**
         * Branch order matters: an ApiException2 becomes TaxesNotRecalculatedError for any action;
         * other errors get HTTP-specific messages only for SaveOrderClicked, and everything else
         * gets a generic message.
         */
        fun handleError(throwable: Throwable, action: Action2, errorContext: ErrorContext<Action2, OrderErrorResult>) {
            when {
                throwable is ApiException2 -> {
                    val apiException = throwable
                    errorContext.onAction(CheckoutAction.SetLoading(false))
                    errorContext.onAction(CheckoutAction.SetRecalculating(false))
                    val message = OrderErrorResult.TaxesNotRecalculatedError(
                        action = action,
                        errorCode = apiException.statusCode,
                        errorDetails = apiException.message
                    )
                    errorContext.emit(message)
                }
                // Only SaveOrderClicked gets this mapping; PlaceOrderClicked and other actions
                // fall through to the generic showError.
                action is CheckoutEvent.SaveOrderClicked -> {
                    val code = (throwable.cause as? RetrofitError)?.statusCode
                    when (code) {
                        null -> showError(throwable, errorContext)

                        else -> {
                            errorContext.onAction(CheckoutAction.SetLoading(false))
                            errorContext.onAction(CheckoutAction.SetRecalculating(false))

                            // Example mapping: 403 gives NetworkError, 404 gives TimeoutError, 422
                            // gives ApiClientError, 503 gives ApiServerError, and a code outside
                            // 400–599, such as 302, also gives ApiServerError.
                            val message = when (code) {
                                403 -> OrderErrorResult.NetworkError
                                404 -> OrderErrorResult.TimeoutError
                                in 400..499 -> OrderErrorResult.ApiClientError(action)
                                in 500..599 -> OrderErrorResult.ApiServerError(action)
                                else -> OrderErrorResult.ApiServerError(action)
                            }

                            errorContext.emit(message)
                        }
                    }
                }
                else -> {
                    showError(throwable, errorContext)
                }
            }
        }

        /**
         * Dispatches an address update only when the candidate is non-null, differs from the
         * current address, and is not the blank address; OrderAddressUpdated then goes back
         * through handle, which updates the address and resolves its coordinates.
         */
        fun dispatchAddressUpdate(
            address: OrderAddress?,
            currentAddress: OrderAddress,
            dispatcher: ErrorContext<Action2, OrderErrorResult>,
            orderAddressType: OrderAddressType,
        ) {
            when (address) {
                null, currentAddress, OrderAddress("", Location.empty(), "") -> null
                else -> {
                    dispatcher.onAction(
                        OrderEvent.OrderAddressUpdated(address, orderAddressType)
                    )
                }
            }
        }

        /**
         * Replaces the order address with a blank one only when it still equals the customer's
         * last address; an address that differs was changed on the order and is kept.
         */
        fun dispatchClearAddress(
            address: OrderAddress?,
            lastAddress: OrderAddress?,
            dispatcher: ErrorContext<Action2, OrderErrorResult>,
            orderAddressType: OrderAddressType,
        ) {
            // The equality check also matches when both values are null, which counts as a match
            // here.
            when (address) {
                lastAddress -> {
                    dispatcher.onAction(
                        CheckoutAction.UpdateOrderAddress(
                            orderAddress = OrderAddress("", Location.empty(), ""),
                            orderAddressType = orderAddressType,
                        )
                    )
                }
            }
        }

        /**
         * Resets loading and recalculating before emitting, so the screen is not left waiting; a
         * throwable without a message produces an Error with an empty text.
         */
        fun showError(throwable: Throwable, errorContext: ErrorContext<Action2, OrderErrorResult>) {
            errorContext.onAction(CheckoutAction.SetLoading(false))
            errorContext.onAction(CheckoutAction.SetRecalculating(false))
            errorContext.emit(OrderErrorResult.Error(throwable.message.orEmpty()))
        }
    }

    /**
     * An undo entry: the action that was recorded, the state when it arrived, and the dispatcher
     * used to re-apply that state on Undo.
     */
    data class MiddlewareMemento(
        val action: CheckoutAction,
        val state: OrderEditorState,
        val handler: ErrorContext<Action2, OrderErrorResult>
    )

    /**
     * Extends IOException so it can travel on IO error paths; statusCode is null when the cause
     * was not a RetrofitError, and handleError checks for this type before any other case.
     */
    class ApiException2(
        val statusCode: Int? = null,
        message: String? = null,
        cause: Throwable? = null
    ) : IOException(message, cause)
}
