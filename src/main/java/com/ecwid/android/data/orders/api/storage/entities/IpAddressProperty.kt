/*
 * Forwards get and set to OrderRealmEntity::ipAddress, a nullable string field.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object IpAddressProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::ipAddress)
