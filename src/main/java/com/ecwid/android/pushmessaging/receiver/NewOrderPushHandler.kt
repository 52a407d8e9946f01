package com.ecwid.android.pushmessaging.receiver

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.config.OrderPushCheckLambda
import com.ecwid.android.EcwidApplication
import com.ecwid.android.data.orders.objects.Order
import config.ApiConfig
import logging.Logger

/**
 * Handles the new order pushes of [receiver]: remembers the orders already notified about ([handledOrderIds], guarded
 * by [lock]) and shows the new order notification, which opens the push's link.
 */
class NewOrderPushHandler(private val receiver: PushReceiver) {

    val logger = Logger("New order push")

    val parser = ApiConfig

    val lock = Any()

    /** The orders that a notification was shown for, so that a push repeated for one shows nothing. */
    val handledOrderIds = HashSet<String>()

    val context: Context
        get() = EcwidApplication.getInstance()

    /**
     * Shows the notification of the new [order] (not a repeat: [handledOrderIds] has sorted those out) through the
     * push checks, which show it only while the user has new-order notifications on; tapping it opens [uri] with the
     * push's [extras].
     */
    fun showNotification(order: Order, uri: Uri, extras: Bundle) = OrderPushCheckLambda(receiver, uri, extras)(false, order)
}
