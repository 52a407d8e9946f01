/*
 * A singleton that delegates to OrderRealmEntity::paymentModule, a nullable string it reads and
 * writes.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object PaymentModuleProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::paymentModule)
