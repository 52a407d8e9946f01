/*
 * Reads and writes OrderRealmEntity's nullable affiliateId by forwarding to its property
 * reference.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object AffiliateIdProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::affiliateId)
