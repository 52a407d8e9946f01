/*
 * Property reference for OrderRealmEntity.discountInfo whose setter handles an entity with or
 * without a realm reference. Without one, the list is kept in discountInfoField as given. With
 * one, the setter gets the managed list for the "discountInfo" column and returns early if the
 * incoming list is that same list. Otherwise it clears the managed list and inserts the new
 * elements with UpdatePolicy.ALL. The getter only reads the property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.orders.api.storage.entities

import am0.d_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmList
import jm0.a_2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KClass
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.n1_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.ptr
import wl0.o1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g

object DiscountInfoProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "discountInfo", "getDiscountInfo()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).discountInfo
    }

    override fun set(receiver: Any?, value: Any?) {
        val orderRealmEntity = receiver as OrderRealmEntity
        val discountInfo = value as RealmList<*>?
        val realm = orderRealmEntity.realmReference
        // With no realm reference, the value, null included, goes into the backing field and no
        // native call is made.
        if (realm == null) {
            orderRealmEntity.discountInfoField = discountInfo
        } else {
            val updatePolicy: h_2 = h_2.ALL
            // A new empty map is built for each call and passed only to the insert at the end.
            val cache = LinkedHashMap<a_2, a_2>()
            val clazz: KClass<*> =
                com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderDiscountInfoRealmEntity::class
            val descriptor: n1_2? = d_2.b(clazz)
            // Chooses the element kind from the element class. With no descriptor, it is REALM_ANY
            // for that one class and PRIMITIVE otherwise. With a descriptor, it is EMBEDDED_OBJECT
            // when the descriptor reports embedded and REALM_OBJECT otherwise.
            val operator =
                if (descriptor == null) if (clazz == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE else if (descriptor.a() === im0.d_2.EMBEDDED) i_2.EMBEDDED_OBJECT else i_2.REALM_OBJECT
            val managedList = o1_2.h(
                realm,
                realm.g.b("discountInfo"),
                clazz,
                operator,
                false,
                false
            )
            // Assigning the list that is already stored is a no-op
            if (discountInfo is o0_2) {
                // The native pointers are compared so that the same list is not cleared, because
                // clearing it would empty the source before its elements are copied back.
                if (realmcJNI.realm_equals(
                        managedList.b.ptr,
                        discountInfo.b.ptr
                    )
                ) return
            }
            // The elements are replaced, not merged: the old ones are removed and the new ones are
            // inserted from index size, which is 0 right after the clear.
            managedList.clear()
            val size: Int = managedList.size
            managedList.c.q(size, discountInfo, updatePolicy, cache)
        }
    }
}
