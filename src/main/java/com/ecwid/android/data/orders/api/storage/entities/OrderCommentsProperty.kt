/*
 * Ties the name "orderComments" to a getter and setter for an OrderRealmEntity's nullable comments
 * string, with no checks applied to the value.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object OrderCommentsProperty {
  public val name: String = "orderComments"

  public fun get(receiver: OrderRealmEntity): String? = receiver.orderComments

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.orderComments = value
  }
}
