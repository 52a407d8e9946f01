/*
 * Gives the name "email" together with direct read and write access to an OrderRealmEntity's
 * nullable email string.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object EmailProperty {
  public val name: String = "email"

  public fun get(receiver: OrderRealmEntity): String? = receiver.email

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.email = value
  }
}
