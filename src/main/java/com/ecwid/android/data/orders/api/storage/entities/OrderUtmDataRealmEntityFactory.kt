/*
 * Exposes the OrderUtmDataRealmEntity constructor as a function value that maps OrderUtmData to an
 * entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

import app.orders.model.OrderUtmData

object OrderUtmDataRealmEntityFactory {
    val CONSTRUCTOR_REF: (OrderUtmData) -> OrderUtmDataRealmEntity = ::OrderUtmDataRealmEntity
}
