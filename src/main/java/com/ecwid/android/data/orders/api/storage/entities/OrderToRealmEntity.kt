package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.orders.objects.Order

/** Makes the stored entity of an order that is not stored yet: a new entity that the copier fills. */
object OrderToRealmEntity : (Order) -> OrderRealmEntity {
    override fun invoke(order: Order): OrderRealmEntity =
        OrderRealmEntity().also { OrderRealmEntity.OrderRealmCopier.update(order, it) }
}
