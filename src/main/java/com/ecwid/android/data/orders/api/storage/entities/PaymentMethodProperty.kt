/*
 * Gets and sets an order's nullable paymentMethod via OrderRealmEntity::paymentMethod.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object PaymentMethodProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::paymentMethod)
