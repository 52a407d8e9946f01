/*
 * Exposes the Long createTimestamp field of an OrderRealmEntity under the name "createTimestamp"
 * through a paired getter and setter.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object CreateTimestampProperty {
  public val name: String = "createTimestamp"

  public fun get(receiver: OrderRealmEntity): Long = receiver.createTimestamp

  public fun set(receiver: OrderRealmEntity, value: Long) {
    receiver.createTimestamp = value
  }
}
