/*
 * Decides whether an order push gets a notification. It logs the duplicate flag, the order
 * notification setting, the order id and the testing-UI state. Only if all checks pass does it ask
 * AccountSettingsManager for settings, with an OrderNotificationLambda as the callback.
 */
package app.config

import android.net.Uri
import android.os.Bundle
import com.ecwid.android.AppState
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.pushmessaging.receiver.PushReceiver
import app.profile3.AccountSettingsManager

class OrderPushCheckLambda(
    private val receiver: PushReceiver,
    private val uri: Uri,
    private val extras: Bundle?,
) : Function2<Boolean, Order?, Unit> {
    override fun invoke(isDuplicated: Boolean, order: Order?) {
        val settings = receiver.notificationPreferences
        val ordersNotificationEnabled = settings.ordersNotificationEnabled
        val isTestingUi = AppState.testingUi.get()

        receiver.debugLog.log(
            "Push checks: isDuplicated = $isDuplicated, orderNotificationsEnabled = $ordersNotificationEnabled, " +
                "orderId = ${order?.orderId}, isTestingUi = $isTestingUi",
            null,
        )

        // All four checks must hold: a duplicate, a disabled setting, a null order or a testing-UI
        // run ends here with only the debug log.
        if (!isDuplicated && ordersNotificationEnabled && order != null && !isTestingUi) {
            val orderNumber = order.orderId

            receiver.logger.info(arg = orderNumber, format = "notificationReceived(orderNumber = {}) -> Displaying new order notification")

            AccountSettingsManager.requestSettings(
                OrderNotificationLambda(
                    receiver = receiver,
                    order = order,
                    uri = uri,
                    extras = extras,
                    orderNumber = orderNumber,
                ),
            )
        }
    }
}
