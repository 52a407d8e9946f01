package com.ecwid.android.data.orders.api.storage.entities

import app.entity.EntityUpdates
import app.orders.model.OrderUtmData
import dates.DateConverter
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

/** One stored set of an order's UTM data: where the customer came from, and when. */
open class OrderUtmDataRealmEntity() : RealmObject {
    var source: String = ""
    var medium: String = ""
    var campaign: String = ""
    var timestamp: RealmInstant? = null

    constructor(utmData: OrderUtmData) : this() {
        source = utmData.source
        medium = utmData.medium
        campaign = utmData.campaign
        timestamp = utmData.timestamp?.let(DateConverter::toRealmInstant)
    }

    fun toObject(): OrderUtmData = OrderUtmData(source, medium, campaign, timestamp?.let(DateConverter::toDate))

    companion object {
        /** Makes the entity of new UTM data, and copies UTM data onto a stored one. */
        val CONVERTER: EntityUpdates.EntityMapper<OrderUtmData, OrderUtmDataRealmEntity> by lazy {
            EntityUpdates.EntityMapper(OrderUtmDataRealmEntityFactory.CONSTRUCTOR_REF) { utmData, entity ->
                entity.source = utmData.source
                entity.medium = utmData.medium
                entity.campaign = utmData.campaign
                entity.timestamp = utmData.timestamp?.let(DateConverter::toRealmInstant)
            }
        }
    }
}
