/*
 * Maps the name "id" to read and write access on the nullable String id field of an
 * OrderRealmEntity.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object IdProperty2 {
  public val name: String = "id"

  public fun get(receiver: OrderRealmEntity): String? = receiver.id

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.id = value
  }
}
