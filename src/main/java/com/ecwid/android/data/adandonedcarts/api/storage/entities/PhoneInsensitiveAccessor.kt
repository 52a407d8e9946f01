/*
 * Exposes PersonInfoRealmEntity's phoneInsensitive property as a mutable property reference whose
 * read and write take different paths. get does the storage work itself. It branches on the
 * entity's object reference and, for a managed entity, reads the string from the native object by
 * its property key through realmcJNI. set hands the whole write to
 * PersonInfoRealmEntity.setPhoneInsensitive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.internal.interop.a
import wl0.ptr

class PhoneInsensitiveAccessor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
): MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        receiver as PersonInfoRealmEntity
        val reference = receiver.io_realm_kotlin_objectReference
        // Unmanaged objects keep the value locally, managed ones read it from the native object.
        return if (reference == null) {
            receiver.phoneInsensitiveValue
        } else {
            // The key is looked up by the name phoneInsensitive on every read, from the metadata
            // attached to the reference.
            val key = reference.metadata.getProperty("phoneInsensitive").key
            val transport = realm_value_t()
            val objectPointer = reference.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPointer, key, transport.a, transport)
            // When the stored value has the null type, the string getter is skipped and get
            // returns null.
            val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
            val value = when (isNull) {
                true -> null
                false -> transport
            }
            if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
        }
    }

    companion object {
        @JvmField
        val phoneInsensitiveProperty = PhoneInsensitiveAccessor(
                PersonInfoRealmEntity::class.java,
                "phoneInsensitive",
                "getPhoneInsensitive()Ljava/lang/String;",
                0
        )
    }

    override fun set(receiver: Any?, value: Any?) {
        // The receiver cast throws for a null or foreign receiver before the setter is reached. A
        // non-String value throws on its own cast.
        PersonInfoRealmEntity.setPhoneInsensitive(receiver as PersonInfoRealmEntity, value as String?)
    }
}
