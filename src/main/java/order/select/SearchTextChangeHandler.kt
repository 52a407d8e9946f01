/*
 * Dispatches on the index i. With 0, the value is passed as a search string to an
 * OrderSelectPresenter's pager. Any other value treats the receiver as a DevModeFragment and the
 * value as an Order, builds a VIEW intent and launches an order notification in the fragment's
 * notifier scope. The receiver and value are cast with as, so a wrong pair throws
 * ClassCastException.
 */
package order.select

import android.content.Intent
import app.config.NotificationType
import app.notifications2.OrderNotificationCoroutine
import app.notifications2.OrderNotificationData
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.ui.devmode.DevModeFragment
import kotlinx.coroutines.launch
import app.profile3.AccountSettingsManager
import order.select.presenter.OrderSelectPresenter

internal class SearchTextChangeHandler(
    private val receiver: Any,
    private val i: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (i) {
            0 -> (receiver as OrderSelectPresenter).pager.setSearchParams(value as String)
            else -> {
                val order = value as Order
                val fragment = receiver as DevModeFragment
                // The extras mark the intent as opening order details from a push notification,
                // and the flags start it in a fresh, cleared task.
                val intent = Intent("android.intent.action.VIEW")
                    .putExtra("notification_type_extra", NotificationType.ORDER.bundleName)
                    .putExtra("is_push_notification_for_order_details", true)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                val account = AccountSettingsManager.currentAccount()
                val data = OrderNotificationData(order.total, order.items, order.paymentStatus, order.isPreorder)
                val notifier = fragment.orderNotifier
                val storeId = account?.storeId.orEmpty()
                // The notification runs in the notifier's coroutine scope, so invoke returns
                // before it completes.
                notifier.scope.launch {
                    OrderNotificationCoroutine(data, notifier, intent, order.orderId, order.createTimestamp, storeId).run()
                }
            }
        }
    }
}
