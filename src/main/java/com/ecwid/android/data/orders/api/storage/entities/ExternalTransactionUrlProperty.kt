/*
 * Gets and sets the nullable externalTransactionUrl string through OrderRealmEntity's property
 * reference.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object ExternalTransactionUrlProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::externalTransactionUrl)
