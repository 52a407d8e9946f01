/*
 * Delegates to OrderRealmEntity::shippingLabelAvailableForShipment, a non-null Boolean, under a
 * shorter object name.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object ShippingLabelAvailableProperty :
    KMutableProperty1<OrderRealmEntity, Boolean> by (OrderRealmEntity::shippingLabelAvailableForShipment)
