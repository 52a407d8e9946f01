/*
 * Holds a single shared mutable property reference to OrderRealmEntity.updateDate, typed as a
 * Realm RealmInstant by its getter signature, so one object can read or replace the last-update
 * timestamp on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.updateDate
object UpdateDateProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "updateDate", 
    "getUpdateDate()Lio/realm/kotlin/types/RealmInstant;", 
    0
) {
    /**
     * A null or non-entity receiver fails the cast and throws.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).updateDate
    }

    /**
     * The cast is to non-null RealmInstant, so writing null throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).updateDate = value as io.realm.kotlin.types.RealmInstant
    }
}
