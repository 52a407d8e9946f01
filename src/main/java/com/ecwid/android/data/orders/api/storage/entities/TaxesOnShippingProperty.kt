/*
 * Holds a single shared mutable property reference to OrderRealmEntity.taxesOnShipping, a Realm
 * RealmList per its getter signature, so callers can fetch the list or swap in another one on any
 * order entity through one object.
 */
package com.ecwid.android.data.orders.api.storage.entities

// Reference to OrderRealmEntity.taxesOnShipping
object TaxesOnShippingProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity::class.java, 
    "taxesOnShipping", 
    "getTaxesOnShipping()Lio/realm/kotlin/types/RealmList;", 
    0
) {
    /**
     * Returns the entity's own list object, so changes made through it act on that entity's list.
     */
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        // Delegates to generated getter
        return (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).taxesOnShipping
    }

    /**
     * Generics are erased at runtime, so only the RealmList type is checked here, not that its
     * elements are TaxOnShippingRealmEntity; null throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        // Delegates to generated setter
        (receiver as com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity).taxesOnShipping = value as io.realm.kotlin.types.RealmList<com.ecwid.android.data.adandonedcarts.api.storage.entities.TaxOnShippingRealmEntity>
    }
}
