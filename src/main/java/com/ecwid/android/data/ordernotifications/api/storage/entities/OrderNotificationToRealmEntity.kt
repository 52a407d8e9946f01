/*
 * Converts an OrderNotification into a new OrderNotificationRealmEntity by copying its order id
 * and receiving time; as a function object, it can be passed directly to map calls.
 */
package com.ecwid.android.data.ordernotifications.api.storage.entities

import notifications2.OrderNotification

object OrderNotificationToRealmEntity : (OrderNotification) -> OrderNotificationRealmEntity {
    override fun invoke(orderNotification: OrderNotification) =
        OrderNotificationRealmEntity().also {
            it.orderId = orderNotification.orderId
            it.receivingTime = orderNotification.receivingTime
        }
}
