/*
 * Holds a single shared mutable property reference to OrderRealmEntity.createDate, typed as a
 * Realm RealmInstant by the getter signature given to the superclass, so one object can read or
 * replace the creation timestamp of any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.createDate
object CreateDateProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "createDate", 
    "getCreateDate()Lio/realm/kotlin/types/RealmInstant;", 
    0
) {
    /**
     * Receiver must be an OrderRealmEntity, or the cast throws.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).createDate
    }

    /**
     * The cast is to non-null RealmInstant, so passing null throws rather than clearing the date.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).createDate = value as io.realm.kotlin.types.RealmInstant
    }
}
