/*
 * Serves as the settings callback for a new-order push. It copies the order's total, items,
 * payment status and preorder flag into notification data, builds a view intent for the push URI,
 * and launches OrderNotificationCoroutine with the store name as its tag.
 */
package app.config

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.notifications2.OrderNotificationCoroutine
import app.notifications2.OrderNotificationData
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.pushmessaging.receiver.PushReceiver
import kotlinx.coroutines.launch
import app.profile3.AccountSettings

class OrderNotificationLambda(
    private val receiver: PushReceiver,
    private val order: Order,
    private val uri: Uri,
    private val extras: Bundle?,
    private val orderNumber: String,
) : Function1<AccountSettings, Unit> {
    override fun invoke(settings: AccountSettings) {
        val storeName = settings.storeName

        val orderData = OrderNotificationData(
            sum = order.total,
            items = order.items,
            paymentStatus = order.paymentStatus,
            isPreorder = order.isPreorder,
        )

        // The flags start a new, cleared task; extras are merged last, so their keys replace the
        // two extras set here.
        val intent =
            Intent(Intent.ACTION_VIEW)
                .setData(uri)
                .putExtra(
                    "notification_type_extra",
                    NotificationType.ORDER.bundleName,
                ).putExtra("is_push_notification_for_order_details", true)
                .putExtras(extras)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Launched on the helper's scope without waiting. The order's creation timestamp is passed
        // as orderId, and the order's orderId is passed as orderNumber.
        receiver.notificationHelper.scope.launch {
            OrderNotificationCoroutine(
                data = orderData,
                publisher = receiver.notificationHelper,
                intent = intent,
                orderNumber = orderNumber,
                orderId = order.createTimestamp,
                tag = storeName,
            ).run()
        }
    }
}
