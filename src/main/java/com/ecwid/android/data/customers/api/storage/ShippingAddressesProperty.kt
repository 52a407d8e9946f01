/*
 * Mutable property reference for CustomerRealmEntity.shippingAddresses, a list of
 * PersonInfoRealmEntity. get forwards to the entity's getter. set stores the list in
 * shippingAddressesField when the entity has no objectReference. Otherwise it picks the element
 * kind, builds a list accessor for the shippingAddresses field, leaves early when the new list is
 * that same stored list, and then clears the stored list and copies the new elements in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.customers.api.storage

import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import jm0.a_2
import jm0.f_2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.ptr
import wl0.o1_2

class ShippingAddressesProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as CustomerRealmEntity).shippingAddresses
    }

    override operator fun set(receiver: Any?, value: Any?) {
        val obj: CustomerRealmEntity = receiver as CustomerRealmEntity
        val new: f_2<PersonInfoRealmEntity> =
            value as f_2<PersonInfoRealmEntity>
        val realmReference = obj.objectReference
        if (realmReference == null) {
            obj.shippingAddressesField = new
        } else {
            val policy: h_2 = h_2.ALL
            // A new empty map is created for every set call and passed to the copy step with
            // UpdatePolicy.ALL, so nothing is shared between calls.
            val unmanaged: MutableMap<a_2, a_2> =
                LinkedHashMap<a_2, a_2>()
            val listClass = PersonInfoRealmEntity::class
            val realmCompanion = am0.d_2.b(listClass)
            // Element kind: if am0.d_2.b returns no companion, the kind is REALM_ANY when the
            // class is jm0.d_2 and PRIMITIVE otherwise. A companion that reports EMBEDDED gives
            // EMBEDDED_OBJECT, and any other companion gives REALM_OBJECT.
            val operatorType: i_2 = if (realmCompanion == null) {
                if (listClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (realmCompanion.a() == im0.d_2.EMBEDDED) {
                i_2.EMBEDDED_OBJECT
            } else {
                i_2.REALM_OBJECT
            }
            val accessor = o1_2.h(
                realmReference, realmReference.g.b("shippingAddresses"), listClass, operatorType, false, false
            )
            // nothing to copy when the new list is this very managed list
            if (new is o0_2<*>) {
                val newPointer = new.b
                val accessorPtr = accessor.b.ptr
                val newPtr = newPointer.ptr
                // reading the field makes sure the interop class is initialised
                i0_2.a
                if (realmcJNI.realm_equals(accessorPtr, newPtr)) {
                    return
                }
            }
            // Clearing must follow the identity check, because clearing the very list being
            // assigned would empty it before the copy reads it. The size taken after clearing is
            // handed to accessor.c.q with the new list.
            accessor.clear()
            val srcSize = accessor.size
            accessor.c.q(srcSize, new, policy, unmanaged)
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ShippingAddressesProperty = ShippingAddressesProperty(
            CustomerRealmEntity::class.java,
            "shippingAddresses",
            "getShippingAddresses()Lio/realm/kotlin/types/RealmList;",
            0
        )
    }
}
