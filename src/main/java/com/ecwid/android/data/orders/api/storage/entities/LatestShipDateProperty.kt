/*
 * Pairs the name "latestShipDate" with a getter and setter over that nullable RealmInstant field
 * of an OrderRealmEntity, and null is written through unchanged.
 */
package com.ecwid.android.data.orders.api.storage.entities

import io.realm.kotlin.types.RealmInstant

public object LatestShipDateProperty {
  public val name: String = "latestShipDate"

  public fun get(receiver: OrderRealmEntity): RealmInstant? =
      receiver.latestShipDate

  public fun set(receiver: OrderRealmEntity, value: RealmInstant?) {
    receiver.latestShipDate = value
  }
}
