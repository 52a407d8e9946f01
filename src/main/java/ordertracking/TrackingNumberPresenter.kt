/*
 * Saves a tracking number for the order whose id the view's getStatus() returns, optionally marks
 * that order shipped, and reacts to order events from the EventBus. syncShipping picks the action
 * and launches it in viewScope. syncTrackingNumber then updates the order through the orders API
 * off the main thread, or hands off to navigator.updateShipment, or posts
 * OrderTrackingNumberUpdated itself when there is no order id. The @Subscribe handlers run on the
 * main thread and act only on events whose order id matches the view's. They update the shared
 * trackingState, where pendingValue holds the unsaved edit until a confirming event clears it.
 */
package ordertracking

import analytics.Analytics
import analytics.Screen
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.search.FeedbackEvent
import app.delivery.StringInputState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.analytics6.LogSink
import org.greenrobot.eventbus.ThreadMode
import orderevents.ErrorMapper
import orderevents.FulfillmentEvent
import orderevents.OrderFulfillmentStatusUpdated
import orderevents.OrderTrackingNumberUpdated
import orderevents.PagingFailureEvent
import app.orders4.OrdersModel
import orders.ShipOrderErrorHandler
import orders.ShipOrderSuccessHandler
import presenter.BasePresenter
import app.api.AnalyticsTracker
import app.tracking.TrackingRepository
import app.playback.control.PlaybackControl

class TrackingNumberPresenter(
    private val navigator: OrdersModel = OrdersModel,
    private val trackingRepository: TrackingRepository = TrackingRepository,
    internal val screen: LogSink = LogSink("Order Details / Tracking Number"),
    private val analytics: Analytics = Analytics,
) : BasePresenter<PlaybackControl>() {

    /**
     * Shared by the sync methods and every event handler; the loaded-number handler writes
     * savedValue only while isModified() is false.
     */
    internal val trackingState = StringInputState()
    internal val items = ArrayList<Any>()

    internal suspend fun syncTrackingNumber(
        trackingState: StringInputState,
        shouldShipOrder: Boolean
    ) {
        view?.showControls()
        val orderId = view?.getStatus()
        val scannedValue = trackingState.placeholder

        // The repository is told about a scan only when a scanned value exists and differs from
        // the pending one; for example, a scan "A" with pending "B" passes both values plus the
        // current error message.
        if (scannedValue != trackingState.pendingValue && scannedValue != null) {
            trackingRepository.syncTrackingNumber(
                orderId,
                scannedValue,
                trackingState.pendingValue,
                trackingState.errorMessage
            )
        }
        val trackingNumber = trackingState.pendingValue
        // A non-blank placeholder marks the number as scanner-entered, even if the pending value
        // was typed afterwards.
        val enteredByScanner = !trackingState.placeholder.isNullOrBlank()
        if (orderId != null) {
            if (shouldShipOrder) {
                val screenName = Screen.ORDER_DETAILS.screenName
                val onSuccess = ShipOrderSuccessHandler(screenName, trackingNumber.orEmpty(), enteredByScanner, orderId)
                val onError = ShipOrderErrorHandler(orderId)
                val ordersRepository = navigator.ordersRepository
                val order = UpdateOrder(
                    fulfillmentStatus = FulfillmentStatus.Shipped.jsonName(),
                    trackingNumber = trackingNumber
                )
                // The update and the refetch run in order on an IO thread. The fetched order
                // reaches onSuccess on the main thread, and an exception from either call goes to
                // onError.
                Single.fromCallable {
                    ordersRepository.ordersApi.updateOrder(orderId, order)
                    ordersRepository.fetchOrder(orderId)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onSuccess(it) }, { onError(it) })
            } else {
                navigator.updateShipment(
                    orderId = orderId,
                    trackingNumber = trackingNumber.orEmpty(),
                    screenName = Screen.ORDER_DETAILS.screenName,
                    enteredByScanner = enteredByScanner
                )
            }
        } else {
            // Posted with a null orderId, so onTrackingNumberUpdated in this presenter accepts it
            // only when view?.getStatus() is also null, including when no view is attached.
            EventBus.getDefault().post(
                OrderTrackingNumberUpdated(
                    source = Screen.ORDER_DETAILS.screenName,
                    trackingNumber = trackingNumber,
                    isFromScanner = enteredByScanner,
                    orderId = null
                )
            )
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFulfillmentStatusUpdated(event1: OrderFulfillmentStatusUpdated) {
        if (matchesOrderId(event1.order.orderId)) {
            trackingState.pendingValue = null
            view?.hideControls()
            view?.showFeedback(FeedbackEvent.CONFIRM)
            AnalyticsTracker.track()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderTrackingNumberLoaded(event: FulfillmentEvent) {
        if (matchesOrderId(event.orderId)) {
            trackingState.run {
                // A loaded number replaces savedValue and the title only when trackingState
                // reports no modification, so an edit in progress is not overwritten.
                if (!isModified()) {
                    event.trackingNumber.also {
                        savedValue = it
                        view?.setTitle(
                            it
                        )
                    }
                }
            }
            // Runs on every matching load, whether or not the loaded value was applied.
            view?.setMuted(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderTrackingNumberUpdateError(systemEventException: PagingFailureEvent) {
        if (matchesOrderId(systemEventException.orderId)) {
            view?.apply {
                hideControls()
                setSubtitle(ErrorMapper.map(systemEventException))
                setMuted(false)
                showFeedback(FeedbackEvent.REJECT)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrackingNumberUpdated(event: OrderTrackingNumberUpdated) {
        if (matchesOrderId(event.orderId)) {
            // Captured before the overwrite, so the analytics event below fires only when the
            // order previously had no saved number.
            val previousValue = trackingState.savedValue
            trackingState.apply {
                savedValue = event.trackingNumber
                pendingValue = null
            }
            view?.apply {
                if (!isBuffering()
                    && getStatus() != null
                    && previousValue.isNullOrBlank()
                ) {
                    // "ship_order" reports the view's muted flag, the same flag syncShipping reads
                    // to decide whether to ship.
                    analytics.trackGlobalEvent(
                        "tracking_number_added",
                        "screen_name" to event.source,
                        "added_by_scanner" to (!trackingState.placeholder.isNullOrBlank()).toString(),
                        "ship_order" to isMuted().toString()
                    )
                }
                hideControls()
                showFeedback(FeedbackEvent.CONFIRM)
                AnalyticsTracker.track()
            }
        }
    }

    /**
     * Compares with nullable equality, so a null event id matches when the view is absent or
     * reports no status.
     */
    fun matchesOrderId(orderId: String?) =
        view?.getStatus() == orderId

    /**
     * Returns true when a save or shipment was requested, even if viewScope is null and nothing
     * launches. Tracking changes take precedence: with hasTrackingEdits false, the view muted and
     * trackingState unmodified, only the Shipped status is set.
     */
    fun syncShipping(hasTrackingEdits: Boolean): Boolean {
        view?.release()
        val hasShipLabelEdits = view?.isMuted() ?: false
        val hasTrackingChanges = trackingState.isModified()
        // Uses the caller's hasTrackingEdits flag, not trackingState, so the two may disagree.
        val shipWithoutTracking = !hasTrackingEdits && hasShipLabelEdits
        viewScope?.launch {
            when {
                hasTrackingChanges -> {
                    syncTrackingNumber(trackingState, hasShipLabelEdits)
                }
                shipWithoutTracking -> {
                    view?.apply {
                        showControls()
                        getStatus()?.let { orderId ->
                            navigator.setFulfillmentStatus(orderId, FulfillmentStatus.Shipped)
                        }
                    }
                }
            }

        }
        return hasTrackingChanges || shipWithoutTracking
    }

}
