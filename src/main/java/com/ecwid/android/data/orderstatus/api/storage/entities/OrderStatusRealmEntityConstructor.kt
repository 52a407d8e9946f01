/*
 * Wraps the OrderStatusRealmEntity constructor as a function object, so callers can pass it
 * wherever an OrderStatus-to-entity mapping is expected.
 */
package com.ecwid.android.data.orderstatus.api.storage.entities

import app.orderstatus.OrderStatus

// Constructor reference to OrderStatusRealmEntity(OrderStatus)
class OrderStatusRealmEntityConstructor : (OrderStatus) -> OrderStatusRealmEntity {

    companion object {
        /**
         * Exposes the shared instance as a static field to Java callers.
         */
        @JvmField
        val instance = OrderStatusRealmEntityConstructor()
    }

    override fun invoke(p1: OrderStatus): OrderStatusRealmEntity {
        return OrderStatusRealmEntity(p1)
    }
}
