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

/**
 * Handles pickup schedule actions and events, turning them into state updates and navigation
 * messages.
 */
class ZenriFenPresenter: AsyncEffect<ZenriFenMessage, ZenriFenState, ZenriFenFailure>() {

   private val ordersInteractor = OrdersRepository()
   private val analytics: Analytics2 by KoinInjection.injectLazy<Analytics2>(Analytics2::class.java)

   override fun handle(action: ZenriFenMessage, state: ZenriFenState, dispatcher: ErrorContext<ZenriFenMessage, ZenriFenFailure>) {
      when(action) {
         is ZenriFenAction -> {
            when (action) {
               is ZenriFenAction.ShowFragment -> {
                  dispatcher.onAction(ChatState.ShowZenriFen(action.viewType))
               }
               is ZenriFenAction.LoadOrders,
               is ZenriFenAction.ScheduleListRefresh,
               is ZenriFenAction.ScheduledPageRequested,
               is ZenriFenAction.PendingPageRequested-> {
                  // Loading, the list's pull to refresh and both page requests share one path that
                  // reloads the list for the current view type.
                  loadOrders(state, dispatcher)
               }
               is ZenriFenAction.SelectOrders -> {
                  val orders = when(action.viewType) {
                     ZenriFenState.ViewType.SCHEDULED -> state.scheduledOrdersInfo
                     ZenriFenState.ViewType.PENDING -> state.pendingOrdersInfo
                  }
                  analytics.trackGlobalEvent("mass_orders_selection")
                  dispatcher.onAction(ChatState.OpenSelection(action.action, action.viewType))
               }
               is ZenriFenAction.OpenOrder -> {
                  dispatcher.onAction(ChatState.OpenOrderDetails(action.order.orderId, action.view))
               }
               is ZenriFenAction.MarkDelivered -> {
                  val orderID = action.order.orderId
                  // After a successful Delivered update, the list and summary are reloaded before
                  // OrderLoaded is sent.
                  val success: (OrderDetails) -> Unit = {
                     loadOrders(state, dispatcher)
                     dispatcher.onAction(ZenriFenEvent.OrderLoaded(orderDetails = it))
                  }
                  // The dispatcher is passed where handleError expects an ErrorContext.
                  val error: (Throwable) -> Unit = { handleError(it, dispatcher) }
                  ordersInteractor.updateFulfillmentStatus(
                     orderId = orderID,
                     newStatus = FulfillmentStatus.Delivered,
                     onSuccess = success,
                     onError = error
                  )
               }
               is ZenriFenAction.Cancel -> {
                  dispatcher.onAction(ChatState.Close)
               }
            }
         }
         is ZenriFenEvent -> {
            when (action) {
               is ZenriFenEvent.Refreshing -> {
                  // Without a forced update this branch only clears loading.
                  if (action.needForceUpdate) {
                     loadOrders(state, dispatcher)
                  } else {
                     dispatcher.onAction(ZenriFenUpdate.Loading(false))
                  }
               }
               else -> {
               }
            }
         }
      }
   }

   override fun onError(
      error: Throwable,
      action: ZenriFenMessage,
      state: ZenriFenState,
      errorContext: ErrorContext<ZenriFenMessage, ZenriFenFailure>
   ) {
      // Uses the same error path as failed fulfillment updates, so loading is always cleared on
      // failure.
      handleError(error, errorContext)
   }

   /**
    * The view type is read once from the given state, and every callback below keeps that value.
    */
   private fun loadOrders(state: ZenriFenState, dispatcher: ErrorContext<ZenriFenMessage, ZenriFenFailure>) {

      val status = when (state.viewType) {
         ZenriFenState.ViewType.SCHEDULED -> OrderScheduleStatus.SCHEDULED
         ZenriFenState.ViewType.PENDING -> OrderScheduleStatus.PENDING
      }


      // Only the scheduled view subscribes to LastSyncTimeLambda, and its result is dispatched as
      // PendingCount.
      if (state.viewType == ZenriFenState.ViewType.SCHEDULED) {
         val lastSyncSubscriber: (Long) -> Unit = {
            dispatcher.onAction(ZenriFenUpdate.PendingCount(it))
         }
         subscribeAsync(subscriber = lastSyncSubscriber, action = LastSyncTimeLambda(ordersInteractor))
      }

      val info = state.getOrdersList(state.viewType)

      // The paged list is only built when the state does not hold one yet
      val message: () -> ZenriFenUpdate = when (state.viewType) {
         ZenriFenState.ViewType.SCHEDULED -> {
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
               ZenriFenUpdate.ScheduledPageReady(pickupList)
            }
         }
         ZenriFenState.ViewType.PENDING -> {
            {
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
               ZenriFenUpdate.PendingPageReady(pickupList)
            }
         }
      }
      // The summary loads for the same status as the list, and its result is tagged by view type.
      val action = LoadOrdersSummaryAction(ordersInteractor, status)

      val successLoader = { orderSummaryInfo: OrdersListSummaryInfo ->
         val requiredAction = when (state.viewType) {
            ZenriFenState.ViewType.SCHEDULED -> ZenriFenUpdate.ScheduledInfo(orderSummaryInfo)
            ZenriFenState.ViewType.PENDING -> ZenriFenUpdate.PendingInfo(orderSummaryInfo)
         }
         dispatcher.onAction(requiredAction)
      }

      subscribeAsync(subscriber = successLoader, action = action)
      // Loading(true) and Loading(false) surround the list update within this one call.
      dispatcher.onAction(ZenriFenUpdate.Loading(true))
      // An existing controller is refreshed in place, so it and its already loaded pages are kept.
      if(info != null) {
         info.scheduleUpdate()
      } else {
         // The message lambda runs only here, so a new controller is built only when the state has
         // none.
         dispatcher.onAction(message())
      }
      dispatcher.onAction(ZenriFenUpdate.Loading(false))
   }

   companion object {
      /**
       * Prints the stack trace, sends a Failure message and then clears loading, in that order.
       */
      fun handleError(error: Throwable, dispatcher: ErrorContext<ZenriFenMessage, ZenriFenFailure>) {
         error.printStackTrace()
         dispatcher.emit(ZenriFenFailure.Error(error.localizedMessage ?: ""))
         dispatcher.onAction(ZenriFenUpdate.Loading(false))
      }
   }
}
