/*
 * Provides property-reference access to CategoryRealmEntity.nameInsensitive. If the entity has no
 * objectReference, get returns nameInsensitiveField directly. If it has one, get reads the column
 * from the native object into a new realm_value_t through realmcJNI and reports a Realm null as
 * Kotlin null. set has a single path that hands the value to
 * CategoryRealmEntity.setNameInsensitive.
 */
package com.ecwid.android.data.categories.api.storage.objects

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NameInsensitiveProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "nameInsensitive", "getNameInsensitive()Ljava/lang/String;", 0) {
    @Suppress("invisible_reference", "invisible_member")
    override fun get(receiver: Any): Any? {
        val target = receiver as CategoryRealmEntity

        val ref = target.objectReference
        if (ref == null) {
            return target.nameInsensitiveField
        } else {
            // Managed object: read the column straight from the native object
            val propertyKey = ref.g.b("nameInsensitive").e()
            val struct = realm_value_t()
            val objectPtr = ref.f.ptr
            // initializes the interop class before the native call
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, propertyKey, struct.a, struct)
            // The type tag must be compared against RLM_TYPE_NULL first, since a null column
            // carries no string payload to read.
            val value = when (realmcJNI.realm_value_t_type_get(struct.a, struct) == h0_2.RLM_TYPE_NULL.nativeValue) {
                true -> null
                false -> struct
            }
            return if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
    }

    override fun set(receiver: Any, value: Any?) {
        val target = receiver as CategoryRealmEntity
        CategoryRealmEntity.setNameInsensitive(target, value as String?)
    }
}
