/*
 * Delegates to OrderRealmEntity::giftCardRedemption, a Double that may be null, unlike subtotal
 * and tax.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object GiftCardRedemptionProperty :
    KMutableProperty1<OrderRealmEntity, Double?> by (OrderRealmEntity::giftCardRedemption)
