/*
 * Gives the name "orderExtraFields" plus access to the RealmList of OrderExtraFieldRealmEntity
 * held by an OrderRealmEntity, and the list type is not nullable.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderExtraFieldRealmEntity
import io.realm.kotlin.types.RealmList

public object OrderExtraFieldsProperty {
  public val name: String = "orderExtraFields"

  public fun get(receiver: OrderRealmEntity): RealmList<OrderExtraFieldRealmEntity> =
      receiver.orderExtraFields

  /**
   * Assigns the passed list to the field as a whole, so no per-entry merge happens here.
   */
  public fun set(receiver: OrderRealmEntity, value: RealmList<OrderExtraFieldRealmEntity>) {
    receiver.orderExtraFields = value
  }
}
