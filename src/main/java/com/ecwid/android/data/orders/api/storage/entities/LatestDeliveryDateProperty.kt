/*
 * Exposes the nullable RealmInstant latestDeliveryDate of an OrderRealmEntity together with its
 * field name, and set writes the value straight through, null included.
 */
package com.ecwid.android.data.orders.api.storage.entities

import io.realm.kotlin.types.RealmInstant

public object LatestDeliveryDateProperty {
  public val name: String = "latestDeliveryDate"

  public fun get(receiver: OrderRealmEntity): RealmInstant? =
      receiver.latestDeliveryDate

  public fun set(receiver: OrderRealmEntity, value: RealmInstant?) {
    receiver.latestDeliveryDate = value
  }
}
