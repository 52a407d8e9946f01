/*
 * Wraps the nullable RealmInstant pickUpTimeFromAllFields field of an OrderRealmEntity, giving its
 * name string and a getter and setter that pass null through.
 */
package com.ecwid.android.data.orders.api.storage.entities

import io.realm.kotlin.types.RealmInstant

public object PickUpTimeFromAllFieldsProperty {
  public val name: String = "pickUpTimeFromAllFields"

  public fun get(receiver: OrderRealmEntity): RealmInstant? =
      receiver.pickUpTimeFromAllFields

  public fun set(receiver: OrderRealmEntity, value: RealmInstant?) {
    receiver.pickUpTimeFromAllFields = value
  }
}
