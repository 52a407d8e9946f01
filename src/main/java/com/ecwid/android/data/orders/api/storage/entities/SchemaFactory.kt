/*
 * Each invoke builds a new EntityUpdates.EntityMapper from OrderToRealmEntity and
 * OrderRealmCopier, and the mapper is returned typed as Any.
 */
package com.ecwid.android.data.orders.api.storage.entities

import app.entity.EntityUpdates

public object SchemaFactory : () -> Any {
  override fun `invoke`(): Any =
      EntityUpdates.EntityMapper(OrderToRealmEntity, OrderRealmEntity.OrderRealmCopier)
}
