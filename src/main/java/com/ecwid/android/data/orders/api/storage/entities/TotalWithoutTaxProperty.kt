/*
 * Pairs the name "totalWithoutTax" with a getter and setter over the non-null Double field of the
 * same name on an OrderRealmEntity.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object TotalWithoutTaxProperty {
  public val name: String = "totalWithoutTax"

  public fun get(receiver: OrderRealmEntity): Double = receiver.totalWithoutTax

  public fun set(receiver: OrderRealmEntity, value: Double) {
    receiver.totalWithoutTax = value
  }
}
