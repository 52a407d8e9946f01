package com.ecwid.android.data.ordernotifications.api.storage.entities

import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmObject
import notifications2.OrderNotification

@Suppress("ConstructorParameterNaming", "FunctionNaming", "LongParameterList", "TooManyFunctions")
public class OrderNotificationRealmEntity : RealmObject {
  /**
   * The defaults let Realm build the object without arguments.
   */
  public var orderId: String = ""

  public var receivingTime: Long = 0

  public companion object {
    // Maps an OrderNotification onto a stored entity
    public val mapper: EntityUpdates.EntityMapper<OrderNotification, OrderNotificationRealmEntity> by lazy {
      EntityUpdates.EntityMapper<OrderNotification, OrderNotificationRealmEntity>(
        OrderNotificationToRealmEntity,
        EntityWriter
      )
    }
  }

  internal object EntityWriter : RealmCallback<OrderNotification, OrderNotificationRealmEntity> {
    /**
     * The notification is the source and entity the one being filled; a field added to both types
     * stays unset unless copied here.
     */
    override fun update(source: OrderNotification, entity: OrderNotificationRealmEntity) {
      entity.orderId = source.orderId
      entity.receivingTime = source.receivingTime
    }
  }
}
