/*
 * Lets generic code read and replace ProductCombinationRealmEntity.options through a singleton
 * property reference. The getter returns the entity's list directly. The setter assigns the new
 * list to an unmanaged entity as it is. For a managed entity, it works out the element class's
 * collection kind, fetches the stored native list and replaces that list's contents with the given
 * elements. Visibility errors are suppressed because the setter calls Realm internals and
 * realmcJNI directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.products.api.storage.entities

import io.realm.kotlin.internal.interop.realmcJNI
import jm0.f_2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.`getPtr$cinterop_release`
import wl0.o1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g

object OptionsProperty : MutablePropertyReference1Impl(ProductCombinationRealmEntity::class.java, "options", "getOptions()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ProductCombinationRealmEntity).options

    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        val entity = receiver as ProductCombinationRealmEntity
        // The value must be an f_2 list; any other type throws ClassCastException before the
        // entity is touched.
        val unmanagedList = value as f_2<ProductCombinationOptionRealmEntity>
        // Unmanaged objects keep the list as it is
        val reference = entity.`io_realm_kotlin_objectReference`
        if (reference == null) {
            entity.options = unmanagedList
        } else {
            // UpdatePolicy.ALL and a new cache map are handed to the copy below, and the map is
            // created on every call, so nothing carries over between assignments.
            val updatePolicy = h_2.ALL
            val cache = LinkedHashMap<jm0.a_2, jm0.a_2>()
            val elementClass = ProductCombinationOptionRealmEntity::class
            val elementCompanion = am0.d_2.b(elementClass)
            // An element class with a companion becomes EMBEDDED_OBJECT or REALM_OBJECT by its
            // object type: a companion whose a() returns STANDARD, as ProductFileRealmEntity's
            // does, gives REALM_OBJECT. Without a companion, jm0.d_2 maps to REALM_ANY and any
            // other class to PRIMITIVE.
            val collectionKind = if (elementCompanion == null) {
                if (elementClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else {
                if (elementCompanion.a() == im0.d_2.EMBEDDED) i_2.EMBEDDED_OBJECT else i_2.REALM_OBJECT
            }
            // Managed objects copy the elements into the stored list unless it already is that list
            val managedList = o1_2.h(reference, reference.g.b("options"), elementClass, collectionKind, false, false)
            if (unmanagedList is o0_2<*>) {
                val listPointer = unmanagedList.b
                val managedListPtr = managedList.b.`getPtr$cinterop_release`()
                // When the given list wraps the same native list as the stored one, the method
                // returns early, because clear() below would otherwise empty the source before it
                // is copied.
                val same = realmcJNI.realm_equals(managedListPtr, listPointer.`getPtr$cinterop_release`())
                if (same) return
            }
            managedList.clear()
            // After clear() the size is 0, so the given elements are inserted starting at index 0.
            managedList.c.q(
                managedList.size,
                unmanagedList,
                updatePolicy,
                cache
            )
        }
    }
}
