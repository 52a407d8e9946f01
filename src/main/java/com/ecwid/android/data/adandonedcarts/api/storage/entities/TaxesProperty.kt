@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.n1_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.size
import wl0.ptr
import wl0.o1_2
import wl0.u1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g

/**
 * Gives reflective access to the taxes list of OrderItemRealmEntity. Reading returns the field
 * unchanged. Writing depends on whether the entity has a realmReference. Without one, the given
 * RealmList simply replaces the field. With one, the element kind of OrderItemTaxRealmEntity is
 * worked out and the stored list is fetched through o1_2.h by the name "taxes". Its contents are
 * then replaced by the given items under UpdatePolicy.ALL.
 */
object TaxesProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "taxes",
    "getTaxes()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`taxes`
    }

    override fun set(receiver: Any?, value: Any?) {
        val obj: OrderItemRealmEntity =
            receiver as OrderItemRealmEntity
        val realmList: RealmList<OrderItemTaxRealmEntity> =
            value as RealmList<OrderItemTaxRealmEntity>
        val realmObjectReference: u1_2<*>? =
            obj.`realmReference`
        // With no realmReference, the caller's own list object is kept and nothing is copied.
        if (realmObjectReference == null) {
            obj.`taxes` = realmList
        } else {
            val updatePolicy: h_2 =
                h_2.ALL
            val cache: LinkedHashMap<jm0.a_2, jm0.a_2> =
                LinkedHashMap()
            val clazz: KClass<*> =
                Reflection.getOrCreateKotlinClass(
                    OrderItemTaxRealmEntity::class.java
                )
            val realmClassDescriptor: n1_2? =
                am0.d_2.b(clazz)
            // A class with no descriptor becomes REALM_ANY only when it is RealmAny itself, and
            // PRIMITIVE otherwise. A described class becomes EMBEDDED_OBJECT when its descriptor
            // reports EMBEDDED, and REALM_OBJECT otherwise.
            val propertyKind: i_2
            if (realmClassDescriptor == null) {
                if (clazz == Reflection.getOrCreateKotlinClass(
                        RealmAny::class.java
                    )
                ) {
                    propertyKind = i_2.REALM_ANY
                } else {
                    propertyKind = i_2.PRIMITIVE
                }
            } else {
                if (realmClassDescriptor.a() === im0.d_2.EMBEDDED) {
                    propertyKind = i_2.EMBEDDED_OBJECT
                } else {
                    propertyKind = i_2.REALM_OBJECT
                }
            }
            val managedList: o0_2<*> =
                o1_2.h(
                    realmObjectReference,
                    realmObjectReference.g.b("taxes"),
                    clazz,
                    propertyKind,
                    false,
                    false,
                )
            // Only a list of type o0_2 can be the same native list as the stored one, so a plain
            // RealmList always goes on to the copy. If the value is that same list, the early
            // return keeps clear() from emptying the very list that would be copied from.
            if (value is o0_2<*>) {
                // initializes the interop class before the JNI call
                i0_2.a
                if (realmcJNI.realm_equals(
                        managedList.b.ptr,
                        value.b.ptr
                    )
                ) {
                    return
                }
            }
            managedList.clear()
            // size() is read after clear(), so it is 0 here. For example, a stored list of 4 taxes
            // is emptied, and 1 new tax is then inserted from position 0.
            managedList.c.q(managedList.size(), realmList, updatePolicy, cache)
        }
    }
}
