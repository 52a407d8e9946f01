/*
 * Mutable property reference for CustomerRealmEntity.nameInsensitive. get returns
 * nameInsensitiveField for an entity without an objectReference. Otherwise it reads the stored
 * string through realmcJNI by the field's key and maps a stored null to null. set assigns the
 * value through the entity's nameInsensitive property.
 */
package com.ecwid.android.data.customers.api.storage

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl

class NameInsensitiveProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any? {
        val obj: CustomerRealmEntity = receiver as CustomerRealmEntity
        val realmReference = obj.objectReference
        val nameInsensitive: String?
        if (realmReference == null) {
            nameInsensitive = obj.nameInsensitiveField
        } else {
            // managed object: read the string value straight from the realm
            val key = realmReference.g.b("nameInsensitive").e()
            val struct = realm_value_t()
            val objectPointer = realmReference.f.ptr
            // reading the field makes sure the interop class is initialised
            i0_2.a
            realmcJNI.realm_get_value(objectPointer, key, struct.a, struct)
            val isNull = realmcJNI.realm_value_t_type_get(struct.a, struct) == h0_2.RLM_TYPE_NULL.nativeValue
            // The struct is passed to the string getter only when its type is not RLM_TYPE_NULL.
            val realmValue: realm_value_t? = if (isNull) null else struct
            nameInsensitive = realmValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
        }
        return nameInsensitive
    }

    /**
     * Unlike the email and tax id handles, this write goes through the entity's property setter
     * rather than a companion helper.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        val obj: CustomerRealmEntity = receiver as CustomerRealmEntity
        val newValue = value as String?
        CustomerRealmEntity.Companion
        obj.nameInsensitive = newValue
    }

    companion object {
        @JvmField
        val INSTANCE: NameInsensitiveProperty =
            NameInsensitiveProperty(
                CustomerRealmEntity::class.java,
                "nameInsensitive",
                "getNameInsensitive()Ljava/lang/String;",
                0
            )
    }
}
