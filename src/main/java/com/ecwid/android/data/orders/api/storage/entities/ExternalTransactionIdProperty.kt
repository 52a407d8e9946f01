/*
 * Provides a getter and setter for the nullable String externalTransactionId field of an
 * OrderRealmEntity, published together with its field name as a string.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object ExternalTransactionIdProperty {
  public val name: String = "externalTransactionId"

  public fun get(receiver: OrderRealmEntity): String? = receiver.externalTransactionId

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.externalTransactionId = value
  }
}
