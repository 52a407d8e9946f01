/*
 * Exposes the non-null Long orderNumber of an OrderRealmEntity by name, with a getter and setter
 * that touch only that field.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object OrderNumberProperty {
  public val name: String = "orderNumber"

  public fun get(receiver: OrderRealmEntity): Long = receiver.orderNumber

  public fun set(receiver: OrderRealmEntity, value: Long) {
    receiver.orderNumber = value
  }
}
