/*
 * Forwards to OrderRealmEntity::pricesIncludeTax, a nullable Boolean, so it can be true, false or
 * null.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object PricesIncludeTaxProperty :
    KMutableProperty1<OrderRealmEntity, Boolean?> by (OrderRealmEntity::pricesIncludeTax)
