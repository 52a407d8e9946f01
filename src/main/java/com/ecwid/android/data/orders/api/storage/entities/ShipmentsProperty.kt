/*
 * Delegates to OrderRealmEntity::shipments, a non-null RealmList of ShipmentsRealmEntity, so
 * reading it always yields a list and never null.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShipmentsRealmEntity
import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object ShipmentsProperty :
    KMutableProperty1<OrderRealmEntity, RealmList<ShipmentsRealmEntity>> by (OrderRealmEntity::shipments)
