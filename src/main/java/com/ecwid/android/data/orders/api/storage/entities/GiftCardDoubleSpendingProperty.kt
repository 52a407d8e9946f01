/*
 * Forwards get and set to OrderRealmEntity::giftCardDoubleSpending, whose value is a nullable
 * Boolean.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object GiftCardDoubleSpendingProperty :
    KMutableProperty1<OrderRealmEntity, Boolean?> by (OrderRealmEntity::giftCardDoubleSpending)
