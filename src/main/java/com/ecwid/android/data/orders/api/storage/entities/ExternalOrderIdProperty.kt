/*
 * Binds the name "externalOrderId" to a getter and setter that read and write the same nullable
 * String field of an OrderRealmEntity.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object ExternalOrderIdProperty {
  public val name: String = "externalOrderId"

  public fun get(receiver: OrderRealmEntity): String? = receiver.externalOrderId

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.externalOrderId = value
  }
}
