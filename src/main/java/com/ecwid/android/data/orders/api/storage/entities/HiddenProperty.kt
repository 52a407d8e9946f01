/*
 * Reads and writes the non-null hidden flag through OrderRealmEntity::hidden.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object HiddenProperty :
    KMutableProperty1<OrderRealmEntity, Boolean> by (OrderRealmEntity::hidden)
