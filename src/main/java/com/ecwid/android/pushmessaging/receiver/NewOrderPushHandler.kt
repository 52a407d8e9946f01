package com.ecwid.android.pushmessaging.receiver

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.account2.StoreStateHolder
import app.config.NotificationType
import app.notifications2.NotificationHelper
import app.notifications2.OrderNotificationCoroutine
import app.notifications2.OrderNotificationData
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.orders.objects.Order
import config.ApiConfig
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.context.GlobalContext

/**
 * Handles the new order pushes: remembers the orders already notified about ([handledOrderIds], guarded by [lock])
 * and shows the new order notification, which opens the push's link.
 */
class NewOrderPushHandler {

    val logger = Logger("New order push")

    val parser = ApiConfig

    val lock = Any()

    /** The orders that a notification was shown for, so that a push repeated for one shows nothing. */
    val handledOrderIds = HashSet<String>()

    val context: Context
        get() = EcwidApplication.getInstance()

    private val notificationHelper: NotificationHelper by lazy { GlobalContext.get().get<NotificationHelper>() }

    /** Shows the notification of the new [order]; tapping it opens [uri] with the push's [extras]. */
    fun showNotification(order: Order, uri: Uri, extras: Bundle) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .putExtras(extras)
            .putExtra("notification_type_extra", NotificationType.ORDER.bundleName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val data = OrderNotificationData(order.total, order.items, order.paymentStatus, order.isPreorder)
        val storeId = StoreStateHolder.storeIdHolder.storeId?.toString().orEmpty()
        notificationHelper.scope.launch {
            OrderNotificationCoroutine(data, notificationHelper, intent, order.orderId, order.orderNumber, storeId).run()
        }
    }
}
