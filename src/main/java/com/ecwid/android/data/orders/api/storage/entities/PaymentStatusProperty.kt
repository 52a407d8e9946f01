/*
 * Exposes OrderRealmEntity::paymentStatus, a nullable string, as a named mutable property object.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object PaymentStatusProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::paymentStatus)
