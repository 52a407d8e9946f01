/*
 * Delegates get and set to OrderRealmEntity::paymentParams, a nullable string field.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object PaymentParamsProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::paymentParams)
