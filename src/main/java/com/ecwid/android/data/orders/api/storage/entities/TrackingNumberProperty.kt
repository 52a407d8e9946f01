/*
 * Binds the name "trackingNumber" to read and write access on an OrderRealmEntity's nullable
 * tracking number string.
 */
package com.ecwid.android.data.orders.api.storage.entities

public object TrackingNumberProperty {
  public val name: String = "trackingNumber"

  public fun get(receiver: OrderRealmEntity): String? = receiver.trackingNumber

  public fun set(receiver: OrderRealmEntity, value: String?) {
    receiver.trackingNumber = value
  }
}
