/*
 * Handles pickup-schedule messages for one view type at a time, turning user actions into
 * navigation actions, order-list loads and a fulfillment update, and reporting results back
 * through the dispatcher. Most load paths converge on loadOrders, which reads the state's view
 * type to pick the summary status and the paged list to reuse or create. Results reach the state
 * only as dispatched messages, and failures go through handleError, which emits a
 * PickupScheduleFailure and switches loading off.
 */
package zenrifen

import app.analytics.Analytics2
import app.core2.subscribeAsync
import app.orders.OrderScheduleStatus
import app.orders.actions.GetPendingPickupOrdersAction
import app.orders.actions.LastSyncTimeLambda
import app.orders.actions.LoadOrdersSummaryAction
import app.orders.actions.OrdersRepository
import app.orders.actions.ScheduledPickupLoader
import app.paging.list.CouponListCallback
import app.paging.list.PagedListController
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrdersListSummaryInfo
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import injection.KoinInjection
import mvi.AsyncEffect
import mvi.ErrorContext
import orderevents.OrderDetails

class PickupSchedulePresenter: AsyncEffect<PickupScheduleMessage, PickupScheduleState, PickupScheduleFailure>() {

   /**
    * One repository instance serves the summary load, both page loaders and the fulfillment
    * update.
    */
   private val ordersInteractor = OrdersRepository()
   /**
    * Resolved through Koin on first use, which is the SelectOrders branch.
    */
   private val analytics: Analytics2 by KoinInjection.injectLazy<Analytics2>(Analytics2::class.java)

   /**
    * Messages split into user actions and events; any event other than Refreshing is ignored here.
    */
   override fun handle(action: PickupScheduleMessage, state: PickupScheduleState, dispatcher: ErrorContext<PickupScheduleMessage, PickupScheduleFailure>) {
      when(action) {
         is PickupScheduleAction -> {
            when (action) {
               is PickupScheduleAction.ShowFragment -> {
                  dispatcher.onAction(ChatState.ShowPickupSchedule(action.viewType))
               }
               is PickupScheduleAction.LoadOrders,
               is PickupScheduleAction.ScheduleListRefresh,
               is PickupScheduleAction.ScheduledPageRequested,
               is PickupScheduleAction.PendingPageRequested-> {
                  // Loading, the list's pull to refresh and both page requests share one path that
                  // reloads the list for the current view type.
                  loadOrders(state, dispatcher)
               }
               is PickupScheduleAction.SelectOrders -> {
                  val orders = when(action.viewType) {
                     PickupScheduleState.ViewType.SCHEDULED -> state.scheduledOrdersInfo
                     PickupScheduleState.ViewType.PENDING -> state.pendingOrdersInfo
                  }
                  analytics.trackGlobalEvent("mass_orders_selection")
                  dispatcher.onAction(ChatState.OpenSelection(action.action, action.viewType))
               }
               is PickupScheduleAction.OpenOrder -> {
                  dispatcher.onAction(ChatState.OpenOrderDetails(action.order.orderId, action.view))
               }
               is PickupScheduleAction.MarkDelivered -> {
                  val orderID = action.order.orderId
                  // The callback captures the state from when MarkDelivered arrived, so the reload
                  // uses that state's view type and list even if the state has changed since; it
                  // then passes the returned order details on as OrderLoaded.
                  val success: (OrderDetails) -> Unit = {
                     loadOrders(state, dispatcher)
                     dispatcher.onAction(PickupScheduleEvent.OrderLoaded(orderDetails = it))
                  }
                  val error: (Throwable) -> Unit = { handleError(it, dispatcher) }
                  ordersInteractor.updateFulfillmentStatus(
                     orderId = orderID,
                     newStatus = FulfillmentStatus.Delivered,
                     onSuccess = success,
                     onError = error
                  )
               }
               is PickupScheduleAction.Cancel -> {
                  dispatcher.onAction(ChatState.Close)
               }
            }
         }
         is PickupScheduleEvent -> {
            when (action) {
               is PickupScheduleEvent.Refreshing -> {
                  // Without a forced update this branch only clears loading.
                  if (action.needForceUpdate) {
                     loadOrders(state, dispatcher)
                  } else {
                     dispatcher.onAction(PickupScheduleUpdate.Loading(false))
                  }
               }
               else -> {
               }
            }
         }
      }
   }

   /**
    * Errors raised while handling a message take the same path as callback errors, so they also
    * emit one Error and clear loading.
    */
   override fun onError(
      error: Throwable,
      action: PickupScheduleMessage,
      state: PickupScheduleState,
      errorContext: ErrorContext<PickupScheduleMessage, PickupScheduleFailure>
   ) {
      handleError(error, errorContext)
   }

   /**
    * Reloads data for state.viewType by starting the summary load for the matching status and
    * either updating the existing paged list or building a new one. For example, with PENDING and
    * no pendingOrdersList yet, it subscribes to LoadOrdersSummaryAction(PENDING), then dispatches
    * Loading(true), PendingPageReady with a new controller, and Loading(false).
    */
   private fun loadOrders(state: PickupScheduleState, dispatcher: ErrorContext<PickupScheduleMessage, PickupScheduleFailure>) {

      val status = when (state.viewType) {
         PickupScheduleState.ViewType.SCHEDULED -> OrderScheduleStatus.SCHEDULED
         PickupScheduleState.ViewType.PENDING -> OrderScheduleStatus.PENDING
      }


      if (state.viewType == PickupScheduleState.ViewType.SCHEDULED) {
         // Only the scheduled view subscribes to LastSyncTimeLambda; its Long result is dispatched
         // as PendingCount.
         val lastSyncSubscriber: (Long) -> Unit = {
            dispatcher.onAction(PickupScheduleUpdate.PendingCount(it))
         }
         subscribeAsync(subscriber = lastSyncSubscriber, action = LastSyncTimeLambda(ordersInteractor))
      }

      val info = state.getOrdersList(state.viewType)

      // The paged list is only built when the state does not hold one yet
      val message: () -> PickupScheduleUpdate = when (state.viewType) {
         PickupScheduleState.ViewType.SCHEDULED -> {
            {
               // The third paging argument goes to the loader as its offset, as in the pending loader.
               val loadScheduledPage: (CouponListCallback<Order>, String?, Int, Int) -> Unit = { callback, _, offset, size ->
                  val loaderSubscriber = callback::setLoadedPage
                  subscribeAsync(
                     subscriber = loaderSubscriber,
                     action = ScheduledPickupLoader(
                        repository = ordersInteractor, storeId = "",
                        offset = offset,
                        limit = size
                     )
                  )
               }
               val pickupList = PagedListController(
                  dataClass = Order::class.java,
                  loader = loadScheduledPage
               )
               PickupScheduleUpdate.ScheduledPageReady(pickupList)
            }
         }
         PickupScheduleState.ViewType.PENDING -> {
            {
               // Each page request brings the list's callback, an unused String, an offset and a
               // page size; the loaded page goes back through callback.setLoadedPage.
               val loadPendingPage: (CouponListCallback<Order>, String?, Int, Int) -> Unit = { callback, _, page, size ->
                  val loaderSubscriber = callback::setLoadedPage
                  subscribeAsync(
                     subscriber = loaderSubscriber,
                     action = GetPendingPickupOrdersAction(
                        repository = ordersInteractor, query = "",
                        offset = page,
                        limit = size
                     )
                  )
               }
               val pickupList = PagedListController(
                  dataClass = Order::class.java,
                  loader = loadPendingPage
               )
               PickupScheduleUpdate.PendingPageReady(pickupList)
            }
         }
      }
      // The summary status follows the same view type as the list, so a SCHEDULED load requests
      // the SCHEDULED summary and its result becomes ScheduledInfo.
      val action = LoadOrdersSummaryAction(ordersInteractor, status)

      val successLoader = { orderSummaryInfo: OrdersListSummaryInfo ->
         val requiredAction = when (state.viewType) {
            PickupScheduleState.ViewType.SCHEDULED -> PickupScheduleUpdate.ScheduledInfo(orderSummaryInfo)
            PickupScheduleState.ViewType.PENDING -> PickupScheduleUpdate.PendingInfo(orderSummaryInfo)
         }
         dispatcher.onAction(requiredAction)
      }

      subscribeAsync(subscriber = successLoader, action = action)
      // Loading(true) and Loading(false) are both dispatched within this call; the summary result
      // reaches the state separately, through successLoader.
      dispatcher.onAction(PickupScheduleUpdate.Loading(true))
      if(info != null) {
         // Reusing the existing controller keeps the same list object in the state instead of
         // replacing it.
         info.scheduleUpdate()
      } else {
         dispatcher.onAction(message())
      }
      dispatcher.onAction(PickupScheduleUpdate.Loading(false))
   }

   companion object {
      /**
       * Prints the stack trace, emits an Error carrying the throwable's localized message, and
       * sends Loading(false) so loading does not stay on after a failed call.
       */
      fun handleError(error: Throwable, dispatcher: ErrorContext<PickupScheduleMessage, PickupScheduleFailure>) {
         error.printStackTrace()
         dispatcher.emit(PickupScheduleFailure.Error(error.localizedMessage ?: ""))
         dispatcher.onAction(PickupScheduleUpdate.Loading(false))
      }
   }
}
