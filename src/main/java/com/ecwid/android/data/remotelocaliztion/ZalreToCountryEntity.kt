/*
 * Maps ZalreToCountryEntity onto a Realm database object: a string localizationId, three more
 * nullable strings and a boolean hasRegions. The companion supplies the persistence layer with the
 * schema, the property references and new instances. Each property keeps its value in a plain
 * backing field until io_realm_kotlin_objectReference is set. From then on every get and set goes
 * to the native object through realmcJNI, finding the column by property name in the reference's
 * metadata. Setters check the reference before writing and refuse to change the primary key
 * column, and equality compares object keys at the same version.
 */
package com.ecwid.android.data.remotelocaliztion

import app.schema.ObjectType
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import realm.objects.EntityDescriptor
import realm.objects.ManagedObject
import realm.objects.ObjectHelpers
import realm.objects.ObjectKeys
import realm.objects.ObjectReference
import realm.schema.FieldMetadata
import realm.schema.PropertyFactory
import io.realm.kotlin.internal.schema.RealmClassImpl as RealmClassSchema
import realm.state.ObjectState
import realm.types.BasePersistedObject
import realm.types.PersistedObject
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.getPropertyByKey
import realm.schema.columnKey
import realm.schema.getPropertyByName
import wl0.ptr

/**
 * An instance is unmanaged while io_realm_kotlin_objectReference is null and keeps its values in
 * backing fields. Once that reference is set, the accessors neither read nor write those fields
 * again.
 */
open class ZalreToCountryEntity : PersistedObject, ManagedObject {
    // Underlying database object
    override var io_realm_kotlin_objectReference: ObjectReference<out BasePersistedObject>? = null

    // Schema and reflection data describing this entity
    companion object : EntityDescriptor {
        private val kClass: KClass<ZalreToCountryEntity> = ZalreToCountryEntity::class
        /**
         * The same name is passed to ClassInfo in schema() and returned by className().
         */
        private val className: String = "ZalreToCountryEntity"
        /**
         * Keys must match the property names declared in schema(). Each value casts its receiver
         * to ZalreToCountryEntity, so passing any other object throws
         * ClassCastException.
         */
        private val propertyMap: Map<String, KMutableProperty1<out PersistedObject, Any?>> = mapOf(
            "localizationId" to LocalizationIdProperty,
            "langCode" to LangCodeProperty,
            "countryCode" to CountryCodeProperty,
            "countryName" to CountryNameProperty,
            "hasRegions" to HasRegionsProperty
        ) as Map<String, KMutableProperty1<out PersistedObject, Any?>>
        /**
         * Returned by primaryKey(). It reaches the same localizationId as the map entry but
         * through a separate object, and the unchecked cast holds only because its receiver is
         * always a ZalreToCountryEntity.
         */
        private val localizationIdRef: KMutableProperty1<ZalreToCountryEntity, Any?> =
            LocalizationIdRefProperty as KMutableProperty1<ZalreToCountryEntity, Any?>
        /**
         * Fixed at STANDARD and returned unchanged by objectType().
         */
        private val objectType: ObjectType = ObjectType.STANDARD

        override fun objectType(): ObjectType {
            return objectType
        }

        /**
         * Builds a new schema object on each call. ClassInfo names the class and localizationId,
         * and the list declares five single, non-collection values: four strings and one boolean.
         * localizationId is the only entry whose sixth flag is true, which matches the property
         * returned by primaryKey(). These names must stay equal to the propertyMap keys and to the
         * getPropertyByName lookups in the accessors.
         */
        override fun schema(): RealmClassSchema {
            return RealmClassSchema(
                ClassInfo(
                    className,
                    "localizationId",
                    5L,
                    0L,
                    r_2.c(),
                    0
                ),
                listOf(
                    PropertyFactory.createPropertyInfo(
                        "localizationId",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        true,
                        false,
                    ),
                    PropertyFactory.createPropertyInfo(
                        "langCode",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false,
                    ),
                    PropertyFactory.createPropertyInfo(
                        "countryCode",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false,
                    ),
                    PropertyFactory.createPropertyInfo(
                        "countryName",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false,
                    ),
                    PropertyFactory.createPropertyInfo(
                        "hasRegions",
                        PropertyType.RLM_PROPERTY_TYPE_BOOL,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false,
                    )
                )
            )
        }

        override fun className(): String {
            return className
        }

        override fun kotlinClass(): KClass<ZalreToCountryEntity> {
            return kClass
        }

        /**
         * Unchecked cast of the out-projected map. It is only sound while every value accepts a
         * ZalreToCountryEntity receiver.
         */
        override fun fields(): Map<String, KMutableProperty1<PersistedObject, Any?>> {
            return propertyMap as Map<String, KMutableProperty1<PersistedObject, Any?>>
        }

        /**
         * Creates an unmanaged instance with the declared defaults, empty strings and hasRegions
         * false. It has no object reference until one is assigned.
         */
        override fun newInstance(): ZalreToCountryEntity {
            return ZalreToCountryEntity()
        }

        /**
         * Returns localizationIdRef. On a managed object whose metadata marks localizationId as
         * primary key, setting through this reference throws, because the setter rejects writes to
         * that column.
         */
        override fun primaryKey(): KMutableProperty1<ZalreToCountryEntity, Any?> {
            return localizationIdRef
        }
    }

    /**
     * The empty-string default applies only to unmanaged instances. A managed instance returns
     * whatever the database column holds, including null.
     */
    var localizationId: String? = ""
        get() {
            // While unmanaged, the getter returns the backing field, so a value set before the
            // object is managed is read back without touching the database.
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::localizationId.name)
            val value = realm_value_t()
            // Fills value with the stored cell for this column, and the type tag read next decides
            // between null and a string.
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyMetadata.columnKey, value.a, value)
            // A stored null is reported as a value of type RLM_TYPE_NULL
            if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) return null
            return realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            // When unmanaged, the value, null included, goes straight into the backing field, and
            // neither the validity check nor the primary key check runs.
            val reference = io_realm_kotlin_objectReference ?: run {
                field = value
                return
            }
            // Runs before the metadata lookups and the write, so nothing that checkValid rejects
            // ever reaches realm_set_value.
            reference.checkValid()
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::localizationId.name)
            // Example: if the metadata's primary key is localizationId, its column key equals this
            // property's key and the assignment throws IllegalArgumentException naming
            // localizationId. When there is no primary key in the metadata, the check is skipped
            // entirely.
            val primaryKeyProperty = reference.metadata.primaryKeyProperty
            if (primaryKeyProperty != null) {
                if (propertyMetadata.columnKey == primaryKeyProperty.columnKey) {
                    val propertyMetadataPk: FieldMetadata =
                        reference.metadata.getPropertyByKey(primaryKeyProperty.columnKey)
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${propertyMetadataPk.name}'")
                }
            }
            // The native value is built from the allocator and written inside try, so
            // allocator.g() runs in finally even when realm_set_value throws.
            val allocator = k_2()
            val realmValue = allocator.k(value)
            try {
                realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyMetadata.columnKey, realmValue.a, realmValue, false)
            } finally {
                allocator.g()
            }
        }

    /**
     * Follows the same pattern as localizationId but is not the primary key, so a managed instance
     * can be updated. Managed reads return null for a stored null, while unmanaged ones return the
     * empty-string default.
     */
    var langCode: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::langCode.name)
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyMetadata.columnKey, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) return null
            return realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference ?: run {
                field = value
                return
            }
            reference.checkValid()
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::langCode.name)
            val primaryKeyProperty = reference.metadata.primaryKeyProperty
            if (primaryKeyProperty != null) {
                if (propertyMetadata.columnKey == primaryKeyProperty.columnKey) {
                    val propertyMetadataPk: FieldMetadata =
                        reference.metadata.getPropertyByKey(primaryKeyProperty.columnKey)
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${propertyMetadataPk.name}'")
                }
            }
            val allocator = k_2()
            val realmValue = allocator.k(value)
            try {
                realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyMetadata.columnKey, realmValue.a, realmValue, false)
            } finally {
                allocator.g()
            }
        }

    /**
     * Uses the same read and write path as langCode, on its own column found by the name
     * countryCode.
     */
    var countryCode: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::countryCode.name)
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyMetadata.columnKey, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) return null
            return realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference ?: run {
                field = value
                return
            }
            reference.checkValid()
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::countryCode.name)
            val primaryKeyProperty = reference.metadata.primaryKeyProperty
            if (primaryKeyProperty != null) {
                if (propertyMetadata.columnKey == primaryKeyProperty.columnKey) {
                    val propertyMetadataPk: FieldMetadata =
                        reference.metadata.getPropertyByKey(primaryKeyProperty.columnKey)
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${propertyMetadataPk.name}'")
                }
            }
            val allocator = k_2()
            val realmValue = allocator.k(value)
            try {
                realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyMetadata.columnKey, realmValue.a, realmValue, false)
            } finally {
                allocator.g()
            }
        }

    /**
     * Uses the same read and write path as langCode, on its own column found by the name
     * countryName.
     */
    var countryName: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::countryName.name)
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyMetadata.columnKey, value.a, value)
            if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) return null
            return realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference ?: run {
                field = value
                return
            }
            reference.checkValid()
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::countryName.name)
            val primaryKeyProperty = reference.metadata.primaryKeyProperty
            if (primaryKeyProperty != null) {
                if (propertyMetadata.columnKey == primaryKeyProperty.columnKey) {
                    val propertyMetadataPk: FieldMetadata =
                        reference.metadata.getPropertyByKey(primaryKeyProperty.columnKey)
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${propertyMetadataPk.name}'")
                }
            }
            val allocator = k_2()
            val realmValue = allocator.k(value)
            try {
                realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyMetadata.columnKey, realmValue.a, realmValue, false)
            } finally {
                allocator.g()
            }
        }

    /**
     * Non-null boolean that starts at false on unmanaged instances. Managed reads use the bool
     * getter, and writes go through allocator.b rather than the k used by the string setters.
     */
    var hasRegions: Boolean = false
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::hasRegions.name)
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyMetadata.columnKey, value.a, value)
            // A stored null cannot be represented by this non-null property
            val result: Boolean? =
                if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) null
                else realmcJNI.realm_value_t__boolean_get(value.a, value)
            // If the column holds null, result is null and !! throws NullPointerException, so a
            // stored null makes reading hasRegions fail instead of returning false.
            return result!!
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference ?: run {
                field = value
                return
            }
            reference.checkValid()
            val propertyMetadata: FieldMetadata =
                reference.metadata.getPropertyByName(this::hasRegions.name)
            val primaryKeyProperty = reference.metadata.primaryKeyProperty
            if (primaryKeyProperty != null) {
                if (propertyMetadata.columnKey == primaryKeyProperty.columnKey) {
                    val propertyMetadataPk: FieldMetadata =
                        reference.metadata.getPropertyByKey(primaryKeyProperty.columnKey)
                    throw IllegalArgumentException("Cannot update primary key property '${reference.className}.${propertyMetadataPk.name}'")
                }
            }
            val allocator = k_2()
            val realmValue = allocator.b(value)
            try {
                realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyMetadata.columnKey, realmValue.a, realmValue, false)
            } finally {
                allocator.g()
            }
        }

    /**
     * The same instance is always equal. Otherwise both objects must be of exactly this class,
     * other must be valid, both must be at the same version and they must share the same object
     * key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BasePersistedObject
        // Two handles to one row taken at different versions compare unequal here, even when their
        // keys match.
        if (!ObjectState.isValid(other) || ObjectState.versionOf(this) != ObjectState.versionOf(other)) return false
        return ObjectKeys.keyOf(this) == ObjectKeys.keyOf(other)
    }

    /**
     * Hash and text both come from ObjectHelpers, while equals compares keys and versions itself,
     * so a change to either side must still give equal objects equal hashes.
     */
    override fun hashCode(): Int = ObjectHelpers.hashCodeOf(this)

    override fun toString(): String = ObjectHelpers.toStringOf(this)
}
