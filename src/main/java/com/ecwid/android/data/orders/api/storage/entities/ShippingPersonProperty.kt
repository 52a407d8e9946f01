package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import kotlin.reflect.KMutableProperty1

/**
 * Delegates to OrderRealmEntity::shippingPerson, which shares the PersonInfoRealmEntity type with
 * billingPerson but is a separate field.
 */
internal object ShippingPersonProperty :
    KMutableProperty1<OrderRealmEntity, PersonInfoRealmEntity?> by (OrderRealmEntity::shippingPerson)
