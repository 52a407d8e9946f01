/*
 * A singleton property that gets and sets an order's billingPerson by delegating to
 * OrderRealmEntity::billingPerson, and it allows null.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import kotlin.reflect.KMutableProperty1

internal object BillingPersonProperty :
    KMutableProperty1<OrderRealmEntity, PersonInfoRealmEntity?> by (OrderRealmEntity::billingPerson)
