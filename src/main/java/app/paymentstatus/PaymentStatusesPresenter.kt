/*
 * Feeds a payment status list fragment from EventBus events delivered on the main thread, and
 * ignores any event whose order id differs from the fragment's. The first matching order details
 * event fills the adapter with the available statuses and the order's current one, and the loaded
 * flag skips any later one. An error event reloads the fragment and shows a mapped toast. Update
 * events count pendingCount down and reload and track only at zero. unbind unregisters from the
 * bus and drops the fragment.
 */
package app.paymentstatus

import app.analytics6.LogSink
import app.api.AnalyticsTracker
import app.orders4.OrdersModel
import app.ui.window.UiMessages
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.paymentstatuses.list.view.PaymentStatusesListFragment
import injection.KoinInjection
import orderevents.ErrorMapper
import orderevents.OrderDetails
import orderevents.OrderPaymentStatusUpdated
import orderevents.PaymentStatusErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ly.OrdersPaymentStatuses
import app.orderstatus3.OrderStatusRepository as PaymentStatusesSource
import presenter.Bindable

class PaymentStatusesPresenter : Bindable<Any> {
    val scope = OrdersModel.PAYMENT_STATUS
    var fragment: PaymentStatusesListFragment? = null
    /**
     * Set after the first matching details event even when the adapter is null, and never reset
     * here, so the list is filled at most once per presenter.
     */
    var loaded = false
    /**
     * A reload happens only when the decrement lands exactly on zero: from 2, the second update
     * event reloads, and from 0, the first event gives -1 and nothing reloads.
     */
    var pendingCount = 0
    /**
     * Resolved on first use, which is the first matching order details event.
     */
    val statusSource: Lazy<PaymentStatusesSource> = KoinInjection.injectLazy(PaymentStatusesSource::class.java)
    val screenTracker = LogSink("Order Details / Payment Status")
    override fun unbind() {
        EventBus.getDefault().unregister(this)
        fragment = null
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderDetailsLoaded(event: OrderDetails) {
        val orderId = event.orderId
        if (fragment?.orderId != orderId) {
            return
        }
        if (!loaded) {
            val statuses = OrdersPaymentStatuses.paymentStatuses(statusSource.value)
            val selected = event.order.paymentStatus
            if (fragment?.orderId == event.orderId) {
                fragment?.adapter?.apply {
                    this.statuses = statuses
                    this.selectedStatus = selected
                    // The list accepts selections only when at least one status is custom.
                    this.selectable = statuses.any { it is PaymentStatus.Custom }
                    notifyDataSetChanged()
                }
            }
            loaded = true
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentStatusError(event: PaymentStatusErrorEvent) {
        val orderId = event.orderId
        if (fragment?.orderId == orderId) {
            // The toast follows the reload only while the fragment is still set.
            fragment?.reload()
            fragment?.let {
                val message = ErrorMapper.map(event)
                UiMessages.showToast(message)
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPaymentStatusUpdated(event: OrderPaymentStatusUpdated) {
        val orderId = event.order.orderId
        if (fragment?.orderId != orderId) {
            return
        }
        if (--pendingCount == 0) {
            fragment?.reload()
            AnalyticsTracker.track()
        }
    }
}
