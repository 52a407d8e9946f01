/*
 * Holds a single shared mutable property reference to OrderRealmEntity.pickUpTime, typed as a
 * Realm RealmInstant by its getter signature, so one object can read or replace the pickup
 * timestamp on any order entity.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.pickUpTime
object PickUpTimeProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "pickUpTime", 
    "getPickUpTime()Lio/realm/kotlin/types/RealmInstant;", 
    0
) {
    /**
     * The receiver must be an OrderRealmEntity or the cast throws.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).pickUpTime
    }

    /**
     * The cast is to non-null RealmInstant, so null cannot be written and throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).pickUpTime = value as io.realm.kotlin.types.RealmInstant
    }
}
