/*
 * Pairs the name "customerTaxIdInsensitive" with a getter and setter for that nullable String
 * field of an OrderRealmEntity, and null is stored as given.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object CustomerTaxIdInsensitiveProperty {
  public val name: String = "customerTaxIdInsensitive"

  public fun get(receiver: OrderRealmEntity): String? =
      receiver.customerTaxIdInsensitive

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.customerTaxIdInsensitive = value
  }
}
