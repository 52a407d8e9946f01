/*
 * Defines a Realm object type for a discount coupon filter with two nullable strings, code and
 * discountType, and two integers, discountScale and discountUnscaledValue. Every property accessor
 * branches on io_realm_kotlin_objectReference. While it is null, the value lives in the Kotlin
 * backing field. Otherwise it is read or written on the native object through realmcJNI, using a
 * column key looked up by property name. The companion object describes the class to Realm with
 * its name, property map, kind and schema, and declares no primary key. The file-level suppression
 * lets the code reach Realm interop declarations that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.orders.filters

import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.CollectionType as e_2
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.PropertyType as p_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.schema.ObjectType
import proxy.RealmClassDescriptor
import proxy.RealmObjectHelper
import proxy.RealmObjectKeys
import proxy.RealmObjectProxy
import proxy.RealmObjectReference
import io.realm.kotlin.MutableRealm
import realmobjects.RealmObjectUtils
import realm.schema.PropertyFactory
import schema.RealmClassSchema
import storage.RealmEntity
import types.ParameterStore
import types.RealmModel
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.getPropertyByKey
import proxy.classInfo
import proxy.columnKey
import proxy.getPropertyByName
import wl0.ptr

/**
 * Open, with a no-argument constructor that createInstance in the companion calls; a new instance
 * starts unmanaged, with null strings and zero integers.
 */
open class FilterOrdersDiscountCouponEntity : RealmModel, RealmEntity, RealmObjectProxy {
    /**
     * Deletes only this object; none of its four properties links to another object, so there is
     * nothing further to cascade.
     */
    final override fun deleteCascadeFromRealm(mutableRealm: MutableRealm) { mutableRealm.delete(this); }


    /**
     * Null means unmanaged; once it is non-null, every accessor below bypasses its backing field
     * and uses the native object instead.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference<out ParameterStore>? = null

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass of this open class never
        // equals a base instance.
        if (other == null || this::class != other::class) return false

        val otherRealmObject = other as ParameterStore

        // Only a managed other reaches the key comparison, so two distinct unmanaged instances are
        // unequal even with identical field values; both sides must also agree on validity.
        if (RealmObjectUtils.isManaged(otherRealmObject) && RealmObjectUtils.isValid(this) == RealmObjectUtils.isValid(otherRealmObject)) {
            return RealmObjectKeys.objectKey(this) == RealmObjectKeys.objectKey(otherRealmObject)
        }

        return false
    }

    /**
     * Kept beside equals, which compares object keys for managed objects; a change to one should
     * be checked against the other.
     */
    final override fun hashCode(): Int {
        return RealmObjectHelper.hashCodeOf(this)
    }

    final override fun toString(): String {
        return RealmObjectHelper.toStringOf(this)
    }

    // Unmanaged objects keep their values in the backing fields; managed ones read and write the native object.
    var code: String? = null
        get() {
            // Read once into a local so that the null check and the native access use the same
            // reference.
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                // The column key is resolved by name on every read; this literal must match the
                // key in the properties map and the property name in getSchema.
                val propertyKey = objectReference.classInfo.getPropertyByName("code").columnKey
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.objectPointer.ptr, propertyKey.a, value.a, value)
                // A stored null type becomes Kotlin null; any other value is read as a string from
                // the filled struct.
                val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) null else value
                result?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // The reference is validated before the primary-key guard and the write.
                objectReference.checkValid()
                val classInfo = objectReference.classInfo
                val propertyKey = classInfo.getPropertyByName("code").columnKey
                val primaryKey = classInfo.primaryKeyProperty?.columnKey
                // The companion declares no primary key, so this throws only if the runtime class
                // info reports a primary key on this same column.
                if (primaryKey != null && propertyKey == primaryKey) {
                    val name = classInfo.getPropertyByKey(primaryKey).name
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = objectReference.objectPointer
                // Null and non-null strings are packed by different calls before the shared
                // realm_set_value write.
                val transport = if (value == null) allocator.i() else allocator.k(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey.a, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * Uses the same unmanaged/managed split as code, keyed by the literal discountType.
     */
    var discountType: String? = null
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.classInfo.getPropertyByName("discountType").columnKey
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.objectPointer.ptr, propertyKey.a, value.a, value)
                val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) null else value
                result?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val classInfo = objectReference.classInfo
                val propertyKey = classInfo.getPropertyByName("discountType").columnKey
                val primaryKey = classInfo.primaryKeyProperty?.columnKey
                if (primaryKey != null && propertyKey == primaryKey) {
                    val name = classInfo.getPropertyByKey(primaryKey).name
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = objectReference.objectPointer
                val transport = if (value == null) allocator.i() else allocator.k(value)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey.a, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * Stored in an integer column and read back as a Long, then narrowed to Int.
     */
    var discountScale: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.classInfo.getPropertyByName("discountScale").columnKey
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.objectPointer.ptr, propertyKey.a, value.a, value)
                val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) null else value
                // A stored null makes the !! throw NullPointerException; toInt keeps only the low
                // 32 bits, so a stored 4294967297 reads back as 1.
                result?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }?.toInt()!!
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                // Widened for the integer write; every Int fits exactly, so -3 is stored as -3 and
                // reads back unchanged.
                val longValue: Long = value.toLong()
                objectReference.checkValid()
                val classInfo = objectReference.classInfo
                val propertyKey = classInfo.getPropertyByName("discountScale").columnKey
                val primaryKey = classInfo.primaryKeyProperty?.columnKey
                if (primaryKey != null && propertyKey == primaryKey) {
                    val name = classInfo.getPropertyByKey(primaryKey).name
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = objectReference.objectPointer
                // Both integer properties go through the same Long-based packing call.
                val transport = allocator.h(longValue)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey.a, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * Read and written as a Long with no narrowing; it sits next to discountScale in the schema.
     */
    var discountUnscaledValue: Long = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference
            return if (objectReference == null) {
                field
            } else {
                val propertyKey = objectReference.classInfo.getPropertyByName("discountUnscaledValue").columnKey
                val value = realm_value_t()
                realmcJNI.realm_get_value(objectReference.objectPointer.ptr, propertyKey.a, value.a, value)
                val result = if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) null else value
                // As with discountScale, a stored null throws NullPointerException through the !!.
                result?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }!!
            }
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                val longValue: Long = value
                objectReference.checkValid()
                val classInfo = objectReference.classInfo
                val propertyKey = classInfo.getPropertyByName("discountUnscaledValue").columnKey
                val primaryKey = classInfo.primaryKeyProperty?.columnKey
                if (primaryKey != null && propertyKey == primaryKey) {
                    val name = classInfo.getPropertyByKey(primaryKey).name
                    throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
                }
                val allocator = k_2()
                val objectPointer = objectReference.objectPointer
                val transport = allocator.h(longValue)
                realmcJNI.realm_set_value(objectPointer.ptr, propertyKey.a, transport.a, transport, false)
                allocator.g()
            }
        }


    /**
     * Supplies Realm with what it needs to create, name and describe this class; the names here
     * must match the literals used in the accessors.
     */
    companion object: RealmClassDescriptor {
        @JvmField
        val kClass: KClass<FilterOrdersDiscountCouponEntity> = FilterOrdersDiscountCouponEntity::class
        @JvmField
        val tableName: String = "FilterOrdersDiscountCouponEntity"
        /**
         * The cast is unchecked; each entry maps a column name to its property reference, and the
         * keys must equal the names used in the accessors and getSchema.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val properties: Map<String, KMutableProperty1<RealmModel, Any?>> =
            mapOf(
                "code" to FilterOrdersDiscountCouponEntity::code,
                "discountType" to FilterOrdersDiscountCouponEntity::discountType,
                "discountScale" to FilterOrdersDiscountCouponEntity::discountScale,
                "discountUnscaledValue" to FilterOrdersDiscountCouponEntity::discountUnscaledValue,
            ) as Map<String, KMutableProperty1<RealmModel, Any?>>
        @JvmField
        val updatePolicy: ObjectType = ObjectType.STANDARD
        /**
         * Returns an unmanaged instance whose object reference is null.
         */
        override fun createInstance(): Any = FilterOrdersDiscountCouponEntity()
        override fun io_realm_kotlin_class_kind(): ObjectType = updatePolicy
        /**
         * With no primary key, managed objects are told apart only by object key, which is what
         * equals compares.
         */
        override fun getPrimaryKeyProperty(): KMutableProperty1<FilterOrdersDiscountCouponEntity, Any?>? = null
        override fun getClassName(): String = tableName
        override fun getKClass(): KClass<FilterOrdersDiscountCouponEntity> = kClass
        override fun getFields(): Map<String, KMutableProperty1<RealmModel, Any?>> = properties
        /**
         * Builds a new schema on each call; the two string properties pass true and the two
         * integer properties pass false in the same argument position, and each type must agree
         * with its getter's string or integer read.
         */
        override fun getSchema(): RealmClassSchema {
            val classKey = r_2.c()
            // This class name literal repeats tableName, and the two are kept identical.
            val info = b_2("FilterOrdersDiscountCouponEntity", "", 4L, 0L, classKey, 0)
            val stringType = p_2.RLM_PROPERTY_TYPE_STRING
            val collectionType = e_2.RLM_COLLECTION_TYPE_NONE
            val intType = p_2.RLM_PROPERTY_TYPE_INT
            return RealmClassSchema(
                info,
                listOf(
                    PropertyFactory.createPropertyInfo("code", stringType, collectionType, null, true, false, false),

                    PropertyFactory.createPropertyInfo("discountType", stringType, collectionType, null, true, false, false),

                    PropertyFactory.createPropertyInfo("discountScale", intType, collectionType, null, false, false, false),

                    PropertyFactory.createPropertyInfo("discountUnscaledValue", intType, collectionType, null, false, false, false),
                ),
            )
        }
    }
}
