/*
 * Wraps the nullable Boolean externalFulfillment field of an OrderRealmEntity, so get can return
 * true, false or null, and the name string matches the field.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object ExternalFulfillmentProperty {
  public val name: String = "externalFulfillment"

  public fun get(receiver: OrderRealmEntity): Boolean? = receiver.externalFulfillment

  public fun set(receiver: OrderRealmEntity, value: Boolean?) {
    receiver.externalFulfillment = value
  }
}
