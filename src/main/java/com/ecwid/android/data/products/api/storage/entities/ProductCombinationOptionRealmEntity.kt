/*
 * Stores a product combination option as two nullable string properties, name and value, and reads
 * or writes them either in the Kotlin object or in a native Realm object. Each accessor checks
 * io_realm_kotlin_objectReference on every call. While it is null, the accessor uses the backing
 * field. Once it is set, the accessor goes through realmcJNI using that reference's object pointer
 * and a property key looked up by name in its metadata. The companion descriptor supplies the
 * schema, class name, property map and a factory, and declares no primary key.
 */
package com.ecwid.android.data.products.api.storage.entities

import realm.schema.PropertyFactory
import io.realm.kotlin.internal.schema.RealmClassImpl as RealmClassSchema
import app.schema.ObjectType
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import jm0.BaseRealmModel
import jm0.RealmModel
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import unnamed.MessageBuilder
import realmobjects.RealmObjectIdentity
import wl0.RealmClassDescriptor
import wl0.RealmObjectHelper
import wl0.RealmObjectProxy
import wl0.RealmObjectReference
import proxy.RealmObjectKeys
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.key
import io.realm.kotlin.internal.interop.primaryKeyProperty
import io.realm.kotlin.internal.interop.propertyByKey
import io.realm.kotlin.internal.interop.propertyByName
import wl0.`getPtr$cinterop_release`

public open class ProductCombinationOptionRealmEntity : RealmModel, RealmObjectProxy {
    // Unmanaged objects keep the value in the backing field; managed ones read it from the native object.
    public var name: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference
            return if (reference == null) {
                field
            } else {
                // The key is looked up by name in the reference's metadata on each read rather
                // than being kept in the object, so the string must match the property name
                // declared in schema().
                val propertyKey = reference.metadata.propertyByName("name").key()
                // realm_get_value fills this fresh realm_value_t in place, and its type tag is
                // then checked before any string is extracted from it.
                val realmValue = realm_value_t()
                val objectPointer = reference.objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, realmValue.a, realmValue)
                // A native null becomes Kotlin null, so a stored null reads back as null even
                // though an unmanaged object starts with the empty string.
                val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // Only the write path calls checkValid on the reference; the getter goes straight
                // to realm_get_value.
                reference.checkValid()
                val metadata = reference.metadata
                val propertyKey = metadata.propertyByName("name").key()
                // The write is rejected only if the metadata reports a primary key and o_2.a holds
                // for it and this property's key. The exception message then reads like Cannot
                // update primary key property 'ProductCombinationOptionRealmEntity.name', using
                // the name found through propertyByKey.
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.propertyByKey(primaryKey.a).name
                    throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        reference.className, '.', primaryKeyName, '\''))
                }
                val allocator = k_2()
                // The new value, which may be null, is turned into a realm_value_t through
                // allocator.k and passed to realm_set_value. allocator.g() follows that call.
                val realmValue = allocator.k(value)
                val objectPointer = reference.objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPointer, propertyKey, realmValue.a, realmValue, false)
                allocator.g()
            }
        }

    /**
     * Mirrors name step for step, differing only in the property name "value", so a change to one
     * accessor pair usually has to be made to both.
     */
    public var value: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference
            return if (reference == null) {
                field
            } else {
                val propertyKey = reference.metadata.propertyByName("value").key()
                val realmValue = realm_value_t()
                val objectPointer = reference.objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_get_value(objectPointer, propertyKey, realmValue.a, realmValue)
                val isNull = realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) ==
                    ValueType.RLM_TYPE_NULL.nativeValue
                val storedValue = if (isNull) null else realmValue
                storedValue?.let { realmcJNI.realm_value_t_string_get(it.a, it) }
            }
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                reference.checkValid()
                val metadata = reference.metadata
                val propertyKey = metadata.propertyByName("value").key()
                val primaryKeyProperty = metadata.primaryKeyProperty()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.key()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.propertyByKey(primaryKey.a).name
                    throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                        reference.className, '.', primaryKeyName, '\''))
                }
                val allocator = k_2()
                val realmValue = allocator.k(value)
                val objectPointer = reference.objectPointer.`getPtr$cinterop_release`()
                i0_2.a
                realmcJNI.realm_set_value(objectPointer, propertyKey, realmValue.a, realmValue, false)
                allocator.g()
            }
        }

    /**
     * A different instance is equal only if it has the same runtime class, is managed, and has the
     * same version per RealmObjectIdentity; the object keys decide after that. An unmanaged other
     * object is therefore never equal to a different instance, even with identical name and value.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as BaseRealmModel
            if (RealmObjectIdentity.isManaged(otherObject) &&
                RealmObjectIdentity.version(this) == RealmObjectIdentity.version(otherObject)) {
                return RealmObjectKeys.objectKey(this) == RealmObjectKeys.objectKey(otherObject)
            }
        }
        return false
    }

    final override fun hashCode(): Int = RealmObjectHelper.hashCodeOf(this)

    final override fun toString(): String = RealmObjectHelper.toStringOf(this)

    public companion object : RealmClassDescriptor {
        // Returned by objectType(); the descriptor reports the STANDARD object type for this
        // class.
        private val UPDATE_POLICY: ObjectType = ObjectType.STANDARD

        public val KOTLIN_CLASS: KClass<ProductCombinationOptionRealmEntity> = ProductCombinationOptionRealmEntity::class

        public val CLASS_NAME: String = "ProductCombinationOptionRealmEntity"

        // The unchecked cast lets both typed properties share one map, keyed by the same names
        // used in schema() and in the accessors.
        @Suppress("UNCHECKED_CAST")
        public val PROPERTY_MAP: Map<String, KMutableProperty1<RealmModel, Any>> =
            mapOf("name" to ProductCombinationOptionRealmEntity::name as KMutableProperty1<RealmModel, Any>,"value" to
                ProductCombinationOptionRealmEntity::value as KMutableProperty1<RealmModel, Any>)

        override fun schema(): RealmClassSchema {
            val classKey = r_2.c()
            val nativeClassDescriptor = b_2("ProductCombinationOptionRealmEntity",
                "", 2L, 0L, classKey, 0)
            // The native property list holds the same two names as PROPERTY_MAP. Each is declared
            // as RLM_PROPERTY_TYPE_STRING with RLM_COLLECTION_TYPE_NONE and identical flags, so
            // adding a field means updating the accessors, PROPERTY_MAP and this list together.
            val nativeProperties = listOf(* arrayOf(PropertyFactory.createPropertyInfo("name",
                PropertyType.RLM_PROPERTY_TYPE_STRING,
                CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false),
                PropertyFactory.createPropertyInfo("value", PropertyType.RLM_PROPERTY_TYPE_STRING,
                CollectionType.RLM_COLLECTION_TYPE_NONE, null, false, false, false)))
            return RealmClassSchema(nativeClassDescriptor, nativeProperties)
        }

        override fun className(): String = CLASS_NAME

        override fun kotlinClass(): KClass<ProductCombinationOptionRealmEntity> = KOTLIN_CLASS

        // The new instance has a null reference, so both properties read as the empty string until
        // a value is set or a reference is attached.
        override fun newInstance(): Any = ProductCombinationOptionRealmEntity()

        override fun fields(): Map<String, KMutableProperty1<RealmModel, Any>> = PROPERTY_MAP

        override fun objectType(): ObjectType = UPDATE_POLICY

        // No property serves as primary key in this descriptor, unlike the metadata check in the
        // setters, which asks the reference at run time.
        override fun primaryKey(): KMutableProperty1<ProductCombinationOptionRealmEntity, Any>? {
            return null
        }
    }

    /**
     * This is the only state that switches the accessors between backing fields and native
     * storage. It starts null, and once it is set the accessors no longer read or write the
     * backing fields.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmModel>? = null
}
