package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

/**
 * Gets and sets the nullable vendorOrderNumber string through OrderRealmEntity::vendorOrderNumber.
 */
internal object VendorOrderNumberProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::vendorOrderNumber)
