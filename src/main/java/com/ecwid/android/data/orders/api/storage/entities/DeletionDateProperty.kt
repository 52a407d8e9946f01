/*
 * Reads and writes the nullable RealmInstant deletionDate of an OrderRealmEntity, keyed by the
 * name "deletionDate"; passing null clears the stored value.
 */
package com.ecwid.android.data.orders.api.storage.entities

import io.realm.kotlin.types.RealmInstant

public object DeletionDateProperty {
  public val name: String = "deletionDate"

  public fun get(receiver: OrderRealmEntity): RealmInstant? = receiver.deletionDate

  public fun set(receiver: OrderRealmEntity, value: RealmInstant?) {
    receiver.deletionDate = value
  }
}
