// LongPointerWrapper.ptr is internal to the interop module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.remotelocaliztion

import app.schema.ObjectType
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import realm.internal.RealmClassDescriptor
import realm.internal.RealmObjectHelper
import realm.internal.RealmObjectIdentity
import realm.internal.RealmObjectProxy
import realm.internal.RealmObjectReference
import realm.model.BaseRealmModel
import realm.model.RealmModel
import realm.schema.ClassSchema
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.key
import io.realm.kotlin.internal.interop.primaryKeyProperty
import io.realm.kotlin.internal.interop.property
import io.realm.kotlin.internal.interop.propertyByKey
import wl0.ptr
import realm.schema.PropertyFactory
import realmobjects.RealmObjectIdentity as RealmObjectUtils
import unnamed.MessageBuilder

/**
 * Persistent model for one localization's currency settings, with eight properties that each work
 * in two modes: while io_realm_kotlin_objectReference is null, the accessors use plain backing
 * fields, and once it is set they read and write the native object through the private helpers
 * below. The companion describes the class by name, property references, primary key and schema.
 */
open class ZalreToCurrencyEntity : RealmModel, RealmObjectProxy {
    /**
     * Null means the instance is unmanaged. Once this is set, the backing fields are neither read
     * nor written, so values set before that point stay in the fields and the getters no longer
     * return them.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<out BaseRealmModel>? = null

    /**
     * The empty-string default applies only to an unmanaged instance; a managed object returns
     * whatever is stored, including null.
     */
    var countryCode: String? = ""
        get() {
            // For example, a fresh instance returns "" here, while a managed one whose stored
            // countryCode has type RLM_TYPE_NULL returns null through readString.
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("countryCode")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            // The property name passed to writeString must match the name used in propertyRefs and
            // the schema, because the key is looked up by that string.
            if (reference == null) field = value else reference.writeString("countryCode", value)
        }

    var currencyCode: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("currencyCode")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("currencyCode", value)
        }

    var currencyName: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("currencyName")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("currencyName", value)
        }

    /**
     * Unlike the string properties, this one defaults to null and is stored as an integer, so it
     * converts between Int and Long in both directions.
     */
    var decimalPlaces: Int? = null
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            val value = reference.readValue("decimalPlaces")
            // The integer getter yields a Long, and toInt keeps only its low 32 bits, so a stored
            // 4294967298 would read back as 2.
            val longValue = value?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
            return longValue?.toInt()
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
            } else {
                // It is typed Any? so that the when below can branch on it: a null Int takes the
                // null branch, and any other value takes the Long branch, so 2 is sent as 2L.
                val longValue: Any? = value?.toLong()
                // The key is resolved before the allocator exists, so a failing check throws
                // before the try block is entered, and allocator.g() only runs for a transport
                // that was actually built.
                val propertyKey = reference.propertyKeyForUpdate("decimalPlaces")
                val allocator = k_2()
                val transport = when (longValue) {
                    null -> allocator.i()
                    is ByteArray -> allocator.c(longValue)
                    else -> allocator.h(longValue as Long)
                }
                try {
                    realmcJNI.realm_set_value(reference.objectPointer.ptr, propertyKey, transport.a, transport, false)
                } finally {
                    // This runs whether realm_set_value returns or throws.
                    allocator.g()
                }
            }
        }

    var langCode: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("langCode")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("langCode", value)
        }

    var localizationId: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("localizationId")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("localizationId", value)
        }

    var prefix: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("prefix")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("prefix", value)
        }

    var suffix: String? = ""
        get() {
            val reference = io_realm_kotlin_objectReference ?: return field
            return reference.readString("suffix")
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) field = value else reference.writeString("suffix", value)
        }

    // Reads the stored value of a managed object; a stored null comes back as RLM_TYPE_NULL
    private fun RealmObjectReference<*>.readValue(propertyName: String): realm_value_t? {
        // The key is looked up from the class metadata by name on every call; nothing is cached
        // between reads.
        val propertyKey = metadata.property(propertyName).key()
        // A new realm_value_t is created for each read and filled in by realm_get_value.
        val value = realm_value_t()
        realmcJNI.realm_get_value(objectPointer.ptr, propertyKey, value.a, value)
        // The type tag is checked before any typed getter runs, so readString and the
        // decimalPlaces getter only call their string or integer getter on a value that is not
        // null.
        return if (realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue) {
            null
        } else {
            value
        }
    }

    /**
     * A stored null reaches the let as null and returns null without calling the string getter.
     */
    private fun RealmObjectReference<*>.readString(propertyName: String): String? =
        readValue(propertyName)?.let { realmcJNI.realm_value_t_string_get(it.a, it) }

    // Resolves the property key for a write and rejects writes to the primary key
    private fun RealmObjectReference<*>.propertyKeyForUpdate(propertyName: String): Long {
        // This runs before the metadata lookup, so it fails before any key is resolved.
        checkValid()
        val propertyKey = metadata.property(propertyName).key()
        // If the metadata reports no primary key, primaryKey stays null, the check below is
        // skipped, and every property can be written.
        val primaryKey = metadata.primaryKeyProperty()?.let { o_2(it.key()) }
        if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
            // The error message looks up the primary key's name by its key and combines it with
            // the class name, e.g. 'ZalreToCurrencyEntity.localizationId'.
            val name = metadata.propertyByKey(primaryKey.a).name
            throw IllegalArgumentException(
                MessageBuilder.build(StringBuilder("Cannot update primary key property '"), className, '.', name, '\'')
            )
        }
        return propertyKey
    }

    private fun RealmObjectReference<*>.writeString(propertyName: String, value: String?) {
        // Resolving the key first means a write to the primary key throws before any transport is
        // allocated.
        val propertyKey = propertyKeyForUpdate(propertyName)
        val allocator = k_2()
        // Null is passed through unchanged, so setting a managed string property to null stores a
        // null.
        val transport = allocator.k(value)
        try {
            realmcJNI.realm_set_value(objectPointer.ptr, propertyKey, transport.a, transport, false)
        } finally {
            allocator.g()
        }
    }

    /**
     * Equality is by identity, not by field values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly the same runtime class qualifies, so two separate unmanaged
        // instances with identical fields are never equal.
        if (other != null && javaClass == other.javaClass) {
            other as BaseRealmModel
            // Two objects count as equal only if the other object is managed and both report the
            // same version. The same row read at two different versions therefore compares
            // unequal.
            if (RealmObjectUtils.isManaged(other) && RealmObjectUtils.version(this) == RealmObjectUtils.version(other)) {
                return RealmObjectIdentity.identityOf(this) == RealmObjectIdentity.identityOf(other)
            }
        }
        return false
    }

    /**
     * Delegated to RealmObjectHelper rather than computed from the eight properties.
     */
    override fun hashCode(): Int = RealmObjectHelper.objectHashCode(this)

    override fun toString(): String = RealmObjectHelper.objectToString(this)

    /**
     * Describes the model to the persistence layer. The names used here, in propertyRefs and in
     * the schema must agree with the strings passed to the accessors.
     */
    companion object : RealmClassDescriptor {
        override fun modelName(): String = "ZalreToCurrencyEntity"

        override fun kClass(): KClass<ZalreToCurrencyEntity> =
            ZalreToCurrencyEntity::class

        // The cast is unchecked because the references have a ZalreToCurrencyEntity receiver. The
        // entries follow the same order as the schema's property list, starting with
        // localizationId.
        @Suppress("UNCHECKED_CAST")
        override fun propertyRefs(): Map<String, KMutableProperty1<RealmModel, Any?>> =
            mapOf(
                "localizationId" to ZalreToCurrencyEntity::localizationId,
                "langCode" to ZalreToCurrencyEntity::langCode,
                "countryCode" to ZalreToCurrencyEntity::countryCode,
                "currencyCode" to ZalreToCurrencyEntity::currencyCode,
                "currencyName" to ZalreToCurrencyEntity::currencyName,
                "prefix" to ZalreToCurrencyEntity::prefix,
                "suffix" to ZalreToCurrencyEntity::suffix,
                "decimalPlaces" to ZalreToCurrencyEntity::decimalPlaces
            ) as Map<String, KMutableProperty1<RealmModel, Any?>>

        // Returns an unmanaged instance, so its fields hold the declared defaults until a
        // reference is attached.
        override fun newInstance(): ZalreToCurrencyEntity = ZalreToCurrencyEntity()

        // Since localizationId is the primary key, setting it on a managed object throws
        // IllegalArgumentException from propertyKeyForUpdate.
        override fun primaryKeyProperty():
            KMutableProperty1<ZalreToCurrencyEntity, String?> = ZalreToCurrencyEntity::localizationId

        override fun objectType(): ObjectType = ObjectType.STANDARD

        // The first argument repeats the model name and the primary key name given by modelName()
        // and primaryKeyProperty(). In the property list, seven properties are strings and
        // decimalPlaces is the only INT. localizationId differs from the other strings only in the
        // sixth flag, and decimalPlaces is the only property whose fifth flag is true.
        override fun schema(): ClassSchema =
            ClassSchema(
                b_2(
                    "ZalreToCurrencyEntity",
                    "localizationId",
                    8L,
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
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "langCode",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "countryCode",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "currencyCode",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "currencyName",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "prefix",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "suffix",
                        PropertyType.RLM_PROPERTY_TYPE_STRING,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        false,
                        false,
                        false
                    ),
                    PropertyFactory.createPropertyInfo(
                        "decimalPlaces",
                        PropertyType.RLM_PROPERTY_TYPE_INT,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        true,
                        false,
                        false
                    )
                )
            )
    }
}
