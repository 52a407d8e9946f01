/*
 * Stores an OrderStatus as a Realm object and converts it back. The secondary constructor builds a
 * new entity from a status, OrderStatusWriter overwrites an existing entity in place, and
 * toOrderStatus maps the stored fields back. updateContext pairs OrderStatus.Factory with that
 * writer for EntityUpdates.
 */
package com.ecwid.android.data.orderstatus.api.storage.entities

import androidx.annotation.Keep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.types.RealmDictionary
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusType
import app.core2.MapUtils
import app.core2.TranslationMapper
import realmobjects.c_2

@Keep
open class OrderStatusRealmEntity : RealmObject {

    /**
     * No-argument constructor, which Realm object classes need; the secondary constructor
     * delegates to it before copying fields.
     */
    constructor()

    constructor(orderStatus: OrderStatus) : this() {
        statusId = orderStatus.statusId
        statusType = orderStatus.statusType.realmName()
        isDefault = orderStatus.default
        isEnabled = orderStatus.enabled
        name = orderStatus.name
        // Clearing before putAll makes the dictionary hold exactly the source's translations
        // instead of merging them with earlier entries.
        nameTranslated.clear()
        nameTranslated.putAll(orderStatus.nameTranslated)
    }

    @PrimaryKey
    var statusId: String = ""

    var statusType: String = ""

    var isDefault: Boolean = false

    var isEnabled: Boolean = false

    var name: String? = null

    var nameTranslated: RealmDictionary<String?> = c_2.a()

    // Copies every field except the primary key onto an existing entity.
    object OrderStatusWriter : RealmCallback<OrderStatus, OrderStatusRealmEntity> {
        override fun update(source: OrderStatus, entity: OrderStatusRealmEntity) {
            entity.apply {
                statusType = source.statusType.realmName()
                isDefault = source.default
                isEnabled = source.enabled
                name = source.name
                nameTranslated.clear()
                nameTranslated.putAll(source.nameTranslated)
            }
        }
    }

    /**
     * The stored type string is looked up in OrderStatusType.realmNames, with OTHER passed as the
     * default.
     */
    fun toOrderStatus(): OrderStatus = OrderStatus(
        statusId,
        MapUtils.findKeyByValue(OrderStatusType.realmNames, statusType, OrderStatusType.OTHER),
        isDefault,
        isEnabled,
        name,
        TranslationMapper.toLinkedMap(nameTranslated)
    )

    companion object {
        // Built once, on first access.
        val updateContext by lazy {
            EntityUpdates.EntityMapper(
                OrderStatus.Factory,
                OrderStatusWriter
            )
        }
    }
}
