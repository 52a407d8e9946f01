package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

/**
 * Forwards get and set to OrderRealmEntity::tax, a non-null Double.
 */
internal object TaxProperty :
    KMutableProperty1<OrderRealmEntity, Double> by (OrderRealmEntity::tax)
