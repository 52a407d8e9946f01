/*
 * Provides property-reference access to CategoryRealmEntity.syncDate. With no objectReference, get
 * returns syncDateField. With one, get reads the column from the native object into a new
 * realm_value_t via realmcJNI. A Realm null comes back as null; any other value is passed through
 * r_2.b and wrapped in j1_2 before being returned. set hands the value, cast to RealmInstant or
 * null, to the entity's setSyncDate.
 */
package com.ecwid.android.data.categories.api.storage.objects

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import kotlin.jvm.internal.MutablePropertyReference1Impl

import wl0.j1_2

internal object SyncDateProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "syncDate", "getSyncDate()Lio/realm/kotlin/types/RealmInstant;", 0) {
    @Suppress("invisible_reference", "invisible_member")
    override fun get(receiver: Any): Any? {
        val target = receiver as CategoryRealmEntity

        val ref = target.objectReference
        if (ref == null) {
            return target.syncDateField
        } else {
            // Managed object: read the column straight from the native object
            val propertyKey = ref.g.b("syncDate").e()
            val struct = realm_value_t()
            val objectPtr = ref.f.ptr
            // initializes the interop class before the native call
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, propertyKey, struct.a, struct)
            // The null check on the type tag has to run before the conversion below, because a
            // null column has no timestamp payload to read.
            val value = when (realmcJNI.realm_value_t_type_get(struct.a, struct) == h0_2.RLM_TYPE_NULL.nativeValue) {
                true -> null
                false -> struct
            }
            return if (value != null) j1_2(r_2.b(value)) else null
        }
    }

    override fun set(receiver: Any, value: Any?) {
        (receiver as CategoryRealmEntity).setSyncDate(value as io.realm.kotlin.types.RealmInstant?)
    }
}
