/*
 * Defines a storable object with two nullable string fields, id and created, that works either
 * unmanaged or managed. While io_realm_kotlin_objectReference is null, each accessor uses its
 * Kotlin backing field. Once the reference is set, reads and writes go through realmcJNI to the
 * native object, keyed by the property name looked up in the reference's metadata. The companion
 * describes the class to the storage layer: its name, its kind, a map of property references, a
 * schema of two nullable string properties, no primary key, and a factory for blank instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import cascade.CascadeDeletable
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.CollectionType as e_2
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.PropertyType as p_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import realmkind.ObjectKind
import realmmodel.BaseStorableObject
import realmmodel.StorableObject
import realmobject.ManagedObject
import realmobject.ObjectCompanion
import realmobject.ObjectHelper
import realmobject.ObjectIdentity
import realmobject.ObjectReference
import io.realm.kotlin.internal.schema.RealmClassImpl as ClassSchema
import realmschema.PropertyInfoFactory
import realmstate.ObjectState
import realmwrite.WriteTransaction
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.getPropertyByKey
import realmobject.getProperty
import wl0.ptr

open class ShipmentsRealmEntity : StorableObject, CascadeDeletable, ManagedObject {
    /**
     * Every accessor checks this on each call. Once it is assigned, values left in the backing
     * fields are no longer read.
     */
    final override var io_realm_kotlin_objectReference: ObjectReference<out BaseStorableObject>? = null

    var id: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference
            // Unmanaged objects keep the value locally, managed ones read it from the native object.
            return if (reference == null) {
                field
            } else {
                // The key is found by the name id on every read, so this name must match the ones
                // used in schema() and fields.
                val key = reference.metadata.getProperty("id").key
                // realm_get_value fills this fresh realm_value_t, and its type is checked before
                // its string is read.
                val transport = realm_value_t()
                val objectPointer = reference.objectPointer.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, key, transport.a, transport)
                // A stored null reports RLM_TYPE_NULL, so the string getter is skipped and the
                // getter returns null.
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                val value = when (isNull) {
                    true -> null
                    false -> transport
                }
                if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
            }
        }
        set(value) {
            // While unmanaged, the value lands in the backing field with no checks. A managed
            // write goes through checkValid, the primary key guard and realm_set_value.
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val metadata = reference.metadata
                val key = metadata.getProperty("id").key
                val primaryKeyProperty = metadata.primaryKeyProperty
                // If the metadata has no primary key property, primaryKey stays null and the guard
                // below never throws.
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
                // The primary key of a managed object can't be changed.
                if (primaryKey != null && o_2.a(key, primaryKey)) {
                    // The message names the class and the key property. For example, with class
                    // ShipmentsRealmEntity and key id it reads: Cannot update primary key property
                    // 'ShipmentsRealmEntity.id'.
                    val name = metadata.getPropertyByKey(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = reference.objectPointer
                // Null and non-null values reach the same realm_set_value call. They differ only
                // in how the transport is obtained from the allocator.
                if (value == null) {
                    val transport = allocator.i()
                    val pointer = objectPointer.ptr
                    i0_2.a
                    realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
                } else {
                    val transport = allocator.k(value)
                    val pointer = objectPointer.ptr
                    i0_2.a
                    realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
                }
                allocator.g()
            }
        }

    /**
     * Follows the same storage rules as id, under the property name created. A change to how id is
     * read or written should be mirrored here.
     */
    var created: String? = null
        get() {
            val reference = io_realm_kotlin_objectReference
            return if (reference == null) {
                field
            } else {
                val key = reference.metadata.getProperty("created").key
                val transport = realm_value_t()
                val objectPointer = reference.objectPointer.ptr
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, key, transport.a, transport)
                val isNull = realmcJNI.realm_value_t_type_get(transport.a, transport) == h0_2.RLM_TYPE_NULL.nativeValue
                val value = when (isNull) {
                    true -> null
                    false -> transport
                }
                if (value != null) realmcJNI.realm_value_t_string_get(value.a, value) else null
            }
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val metadata = reference.metadata
                val key = metadata.getProperty("created").key
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key) else null
                // Throws only if the metadata names created as the primary key, which the guard
                // checks by comparing keys.
                if (primaryKey != null && o_2.a(key, primaryKey)) {
                    val name = metadata.getPropertyByKey(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = reference.objectPointer
                if (value == null) {
                    val transport = allocator.i()
                    val pointer = objectPointer.ptr
                    i0_2.a
                    realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
                } else {
                    val transport = allocator.k(value)
                    val pointer = objectPointer.ptr
                    i0_2.a
                    realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
                }
                allocator.g()
            }
        }

    /**
     * The entity holds only string fields, so cascading deletion has nothing further to follow and
     * just deletes this object in the given transaction.
     */
    final override fun deleteCascadeFromRealm(realm: WriteTransaction) {
        realm.delete(this)
    }

    /**
     * Identity comes first. Otherwise both objects must share the exact runtime class, other must
     * be managed, both versions must be the same object, and the object keys must match. An
     * unmanaged other is equal only when it is this very instance.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // javaClass is compared, so an instance of a subclass of this open class never equals a
        // plain ShipmentsRealmEntity.
        if (other != null && javaClass == other.javaClass) {
            other as BaseStorableObject
            if (ObjectState.isManaged(other) && ObjectState.version(this) === ObjectState.version(other)) {
                return ObjectIdentity.objectKey(this) == ObjectIdentity.objectKey(other)
            }
        }
        return false
    }

    final override fun hashCode(): Int {
        return ObjectHelper.objectHashCode(this)
    }

    final override fun toString(): String {
        return ObjectHelper.objectToString(this)
    }

    /**
     * Describes the class to the storage layer through ObjectCompanion. The overrides below return
     * the fields held here or build the schema.
     */
    companion object : ObjectCompanion {
        @JvmField
        val kClass: KClass<ShipmentsRealmEntity> = ShipmentsRealmEntity::class

        @JvmField
        val className: String = "ShipmentsRealmEntity"

        /**
         * Its keys match the property names in schema() and the names the accessors look up in
         * metadata, so a renamed property has to change in all three places.
         */
        @JvmField
        val fields: Map<String, KMutableProperty1<ShipmentsRealmEntity, String?>> = mapOf(
                Pair("id", ShipmentsRealmEntity::id),
                Pair("created", ShipmentsRealmEntity::created)
        )

        @JvmField
        val objectKind: ObjectKind = ObjectKind.STANDARD

        override fun kind(): ObjectKind {
            return objectKind
        }

        override fun schema(): ClassSchema {
            val flags = r_2.c()
            val classInfo = b_2("ShipmentsRealmEntity", "", 2L, 0L, flags, 0)
            val type = p_2.RLM_PROPERTY_TYPE_STRING
            val collectionType = e_2.RLM_COLLECTION_TYPE_NONE
            // id and created share one type and one collection type value, so giving either
            // property a different type needs separate values here.
            val properties = listOf(
                    PropertyInfoFactory.create("id", type, collectionType, null, true, false, false),
                    PropertyInfoFactory.create("created", type, collectionType, null, true, false, false)
            )
            return ClassSchema(classInfo, properties)
        }

        override fun name(): String {
            return className
        }

        override fun type(): KClass<ShipmentsRealmEntity> {
            return kClass
        }

        /**
         * The unchecked cast only widens the declared types. The references still need
         * ShipmentsRealmEntity receivers, so other StorableObject types must not be passed to
         * them.
         */
        @Suppress("UNCHECKED_CAST")
        override fun properties(): Map<String, KMutableProperty1<StorableObject, Any?>> {
            return fields as Map<String, KMutableProperty1<StorableObject, Any?>>
        }

        /**
         * A new instance is unmanaged, with a null object reference and both fields null.
         */
        override fun newInstance(): Any {
            return ShipmentsRealmEntity()
        }

        // This entity has no primary key.
        override fun primaryKey(): KMutableProperty1<ShipmentsRealmEntity, Any>? {
            return null
        }
    }
}
