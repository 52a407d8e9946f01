/*
 * Delegates to OrderRealmEntity::fulfillmentStatus, exposing that nullable string as a reusable
 * singleton property.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object FulfillmentStatusProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::fulfillmentStatus)
