package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

/**
 * Reads and writes the non-null Double subtotal via OrderRealmEntity::subtotal.
 */
internal object SubtotalProperty :
    KMutableProperty1<OrderRealmEntity, Double> by (OrderRealmEntity::subtotal)
