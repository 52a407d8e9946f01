/*
 * Exposes the Double total field of an OrderRealmEntity under the name "total" via a getter and
 * setter.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object TotalProperty {
  public val name: String = "total"

  public fun get(receiver: OrderRealmEntity): Double = receiver.total

  public fun set(receiver: OrderRealmEntity, value: Double) {
    receiver.total = value
  }
}
