/*
 * Exposes the Long updateTimestamp of an OrderRealmEntity under its field name, with a getter and
 * setter that do no conversion.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object UpdateTimestampProperty {
  public val name: String = "updateTimestamp"

  public fun get(receiver: OrderRealmEntity): Long = receiver.updateTimestamp

  public fun set(receiver: OrderRealmEntity, value: Long) {
    receiver.updateTimestamp = value
  }
}
