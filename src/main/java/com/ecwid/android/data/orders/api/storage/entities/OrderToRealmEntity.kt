package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.orders.objects.Order

/** Makes the stored entity of an order that is not stored yet: a new entity with the order's id, that the copier fills. */
object OrderToRealmEntity : (Order) -> OrderRealmEntity {
    override fun invoke(order: Order): OrderRealmEntity =
        OrderRealmEntity(order)
}
