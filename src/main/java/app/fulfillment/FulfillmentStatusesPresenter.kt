/*
 * Presenter for the fulfillment status list of an order. It reacts to order events delivered on
 * the main thread. Order details fill the list once. Completed status updates hide the progress
 * indicator after the last pending one, and errors show a toast. All UI work goes through the
 * nullable fragment, which onDestroy clears after unregistering from the event bus and the account
 * tracker.
 */
package app.fulfillment

import app.account.AccountChangeTracker
import app.analytics6.LoggerFactory
import app.api.AnalyticsTracker
import app.delivery.OrderFormatter
import app.di10.FeatureFlags
import app.di10.RepositoryGroup
import app.orders4.OrdersModel
import app.ui.window.UiMessages
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.dorvilia.list.view.FulfillmentStatusesListFragment
import injection.KoinInjection
import app.profile3.AccountSettingsManager
import orderevents.ErrorMapper
import orderevents.FulfillmentErrorEvent
import orderevents.OrderDetails
import orderevents.OrderFulfillmentStatusUpdated
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import presentation.Bindable
import statuses.OrderStatusesService
import ly.OrdersPaymentStatuses

class FulfillmentStatusesPresenter() : Bindable<Any> {

    val screen = OrdersModel.instance

    val tracker = LoggerFactory.create("Order Details / Fulfillment Status")

    private val statusesService: OrderStatusesService by KoinInjection.injectLazy(OrderStatusesService::class.java)

    var fragment: FulfillmentStatusesListFragment? = null

    // Order details are applied to the status list only once
    var detailsLoaded: Boolean = false

    /**
     * Count of outstanding status updates. Each OrderFulfillmentStatusUpdated lowers it by one,
     * and progress is hidden only when it lands exactly on zero: 2 to 1 keeps the progress shown,
     * 1 to 0 hides it.
     */
    var pendingUpdates: Int = 0

    /**
     * When the account changes, clears the search in the list widget, if a fragment is attached.
     */
    internal val refreshHandler = AccountChangeTracker{ fragment?.cardListWidget?.clearSearch() }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        refreshHandler.unregister()
        // With the fragment cleared, every later UI call made through fragment?. does nothing.
        fragment = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFulfillmentStatusError(event: FulfillmentErrorEvent) {
        fragment?.hideProgress()
        // The toast is shown only while a view is attached.
        if (fragment != null) {
            UiMessages.showToast(ErrorMapper.messageFor(event))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFulfillmentStatusUpdated(event: OrderFulfillmentStatusUpdated) {
        pendingUpdates--
        if(pendingUpdates == 0) {
            fragment?.hideProgress()
            AnalyticsTracker.reset()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderDetailsLoaded(event: OrderDetails) {
        if(!detailsLoaded) {
            val order: Order = event.order
            val orderFormatter = OrderFormatter

            // Pickup stays in the list when the order is already ReadyForPickup, even with the
            // flag off, so its current status can still be shown as selected.
            val pickupEnabled = order.fulfillmentStatus == FulfillmentStatus.ReadyForPickup || FeatureFlags.localPickupEnabled.get()
            val deliveryOptions = AccountSettingsManager.currentSettings.shippingOptions
            val deliveryEnabled= deliveryOptions.any { it.fulfilmentType == "delivery"}
            // Undefined is always left out. With pickup off and no delivery shipping option,
            // ReadyForPickup and OutForDelivery are dropped as well.
            val skippedStatuses = mutableSetOf<FulfillmentStatus>(FulfillmentStatus.Undefined)
            if (!pickupEnabled) skippedStatuses.add(FulfillmentStatus.ReadyForPickup)
            if (!deliveryEnabled) skippedStatuses.add(FulfillmentStatus.OutForDelivery)

            val statusList = OrdersPaymentStatuses.fulfillmentStatuses(statusesService)
                    .filterNot { skippedStatuses.contains(it) }
            // The list is applied only when the fragment shows this same order. detailsLoaded is
            // still set below, so a later event for the right order is ignored.
            if(fragment?.orderId == event.orderId) {
                // Re-bind adapter to update the list
                fragment?.adapter?.run {
                    statuses = ArrayList(statusList)
                    selectedStatus = order.fulfillmentStatus
                    // The alternative layout is used as soon as any Custom status is present.
                    useAltLayout = statusList.isNotEmpty() && statusList.any { it is FulfillmentStatus.Custom }
                    notifyDataSetChanged()
                }
            }
            detailsLoaded = true
        }
    }
}
