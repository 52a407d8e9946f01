package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to OrderRealmEntity::totalBeforeGiftCardRedemption, a nullable Double kept apart from
 * giftCardRedemption.
 */
internal object TotalBeforeGiftCardRedemptionProperty :
    KMutableProperty1<OrderRealmEntity, Double?> by (OrderRealmEntity::totalBeforeGiftCardRedemption)
