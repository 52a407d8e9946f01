/*
 * Mutable property reference for the items list of AbandonedOrderRealmEntity. get returns the
 * field. set either assigns value to the field, when the receiver has no normalized object
 * reference, or replaces the contents of the list obtained under the "items" key. The file's
 * Suppress annotation opens the internal members of other modules to this code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import jm0.a_2
import jm0.f_2
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.ptr
import wl0.o1_2

import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g

object ItemsProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "items", "getItems()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): f_2<OrderItemRealmEntity> = (receiver as AbandonedOrderRealmEntity).items
    override fun set(receiver: Any?, value: Any?) {
        receiver as AbandonedOrderRealmEntity
        // Only the f_2 type is checked here, and the element type is not checked because of
        // erasure.
        value as f_2<OrderItemRealmEntity>
        val objectReference = receiver.`io_realm_kotlin_normalizedObjectReference`
        if (objectReference == null) {
            receiver.items = value
        } else {
            val updatePolicy = h_2.ALL
            // The cache and the ALL policy are new on each call and go only to q.
            val cache = LinkedHashMap<a_2, a_2>()
            val elementClass = OrderItemRealmEntity::class
            val companion = am0.d_2.b(elementClass)
            // For example, a companion reporting EMBEDDED gives EMBEDDED_OBJECT, and with no
            // companion only jm0.d_2 maps to REALM_ANY and anything else maps to PRIMITIVE.
            val operatorType = if (companion == null) {
                if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (companion.a() == im0.d_2.EMBEDDED) i_2.EMBEDDED_OBJECT else i_2.REALM_OBJECT
            val managedList = o1_2.h(objectReference, objectReference.g.b("items"), elementClass, operatorType, false, false)
            // Assigning the same native list again leaves it untouched
            if (value is o0_2<*>) {
                val newPointer = value.b
                val existingAddress = managedList.b.ptr
                val newAddress = newPointer.ptr
                i0_2.a
                if (realmcJNI.realm_equals(existingAddress, newAddress)) {
                    return
                }
            }
            // When the pointers differ or value is not o0_2, the old elements are cleared and q
            // receives the size read after clearing, value, the policy and the cache.
            managedList.clear()
            val size = managedList.size
            managedList.c.q(size, value, updatePolicy, cache)
        }
    }
}
