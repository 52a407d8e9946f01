/*
 * Wraps OrderRealmEntity::creditCardStatus as a named singleton, so get and set act on that
 * nullable CreditCardStatusRealmEntity field.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.CreditCardStatusRealmEntity
import kotlin.reflect.KMutableProperty1

internal object CreditCardStatusProperty :
    KMutableProperty1<OrderRealmEntity, CreditCardStatusRealmEntity?> by (OrderRealmEntity::creditCardStatus)
