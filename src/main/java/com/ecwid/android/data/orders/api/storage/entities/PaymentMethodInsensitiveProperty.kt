/*
 * Pairs the name "paymentMethodInsensitive" with read and write access to that nullable String
 * field of an OrderRealmEntity.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object PaymentMethodInsensitiveProperty {
  public val name: String = "paymentMethodInsensitive"

  public fun get(receiver: OrderRealmEntity): String? =
      receiver.paymentMethodInsensitive

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.paymentMethodInsensitive = value
  }
}
