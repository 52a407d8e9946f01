package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import kotlin.reflect.KMutableProperty1

/**
 * Gets and sets an order's nullable shippingOption, a ShippingOptionRealmEntity, by delegating to
 * OrderRealmEntity::shippingOption.
 */
internal object ShippingOptionProperty :
    KMutableProperty1<OrderRealmEntity, ShippingOptionRealmEntity?> by (OrderRealmEntity::shippingOption)
