/*
 * Gets and sets the nullable refererUrl string through OrderRealmEntity::refererUrl.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.reflect.KMutableProperty1

internal object RefererUrlProperty :
    KMutableProperty1<OrderRealmEntity, String?> by (OrderRealmEntity::refererUrl)
