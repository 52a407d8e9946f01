/*
 * Stores an account's automatic abandoned-sales recovery flag as a Realm-backed object with one
 * nullable Boolean property. While the object is unmanaged, the value lives in the Kotlin backing
 * field. Once io_realm_kotlin_objectReference is set, the getter and setter read and write the
 * value through realmcJNI calls, keyed by the property found in the reference's metadata. The
 * companion describes the class to the storage layer with its name, a property map and a
 * one-property schema. It also holds a lazily built mapper that pairs
 * AbandonedSalesSettingsEntityMapper with AutoRecoverySetter so AccountSettings data can be copied
 * onto instances.
 */
package com.ecwid.android.accountsettings.storage.entity

import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.b_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.profile3.AccountSettings
import io.realm.kotlin.types.RealmObject as RealmModel
import io.realm.kotlin.types.BaseRealmObject as RealmObjectModel
import realmobjects.ObjectFields
import realmobjects.RealmClassDescriptor
import realmobjects.RealmObjectHelper
import realmobjects.RealmObjectProxy
import realmobjects.RealmObjectReference
import io.realm.kotlin.internal.schema.RealmClassImpl as ClassSchema
import realm.schema.PropertyFactory
import app.schema.ObjectType
import realmobjects.RealmObjectUtils
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.g
import io.realm.kotlin.internal.interop.checkValid
import io.realm.kotlin.internal.interop.getProperty
import io.realm.kotlin.internal.interop.getPropertyByKey
import wl0.ptr

open class AbandonedSalesSettingsRealmEntity : RealmModel, RealmObjectProxy {

    /**
     * Null means the object is unmanaged; both accessors branch on this reference, so it decides
     * whether values go to the backing field or to native storage.
     */
    final override var io_realm_kotlin_objectReference: RealmObjectReference<out RealmObjectModel>? = null
    /**
     * Defaults to false for new unmanaged instances; a managed object returns null when the stored
     * value has the null type.
     */
    var autoAbandonedSalesRecovery: Boolean? = false
        get() {
            // Unmanaged objects keep the value in the backing field
            val reference = io_realm_kotlin_objectReference ?: return field
            val propertyKey = reference.metadata.getProperty("autoAbandonedSalesRecovery").key
            val realmValue = realm_value_t()
            // Fills realmValue with the stored value, whose type tag is checked before the boolean
            // payload is read, so a stored null is returned as null.
            realmcJNI.realm_get_value(reference.objectPointer.ptr, propertyKey.a, realmValue.a, realmValue)
            if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) {
                return null
            }
            return realmcJNI.realm_value_t__boolean_get(realmValue.a, realmValue)
        }
        set(value) {
            val reference = io_realm_kotlin_objectReference
            if (reference == null) {
                field = value
                return
            }
            // Validity is checked before any metadata lookup or write, so a write on an invalid
            // managed object stops here.
            reference.checkValid()
            val metadata = reference.metadata
            val propertyKey = metadata.getProperty("autoAbandonedSalesRecovery").key
            val primaryKey = metadata.primaryKeyProperty?.key
            // Refuses to overwrite the primary key property; when the metadata has no primary key,
            // this check is skipped.
            if (primaryKey != null && propertyKey == primaryKey) {
                val name = metadata.getPropertyByKey(primaryKey).name
                throw IllegalArgumentException("Cannot update primary key property '${reference.className}.$name'")
            }
            val allocator = k_2()
            val pointer = reference.objectPointer
            // Values are converted by their runtime type before being written
            val rawValue: Any? = value
            // A null value goes through allocator.i() and any other value through
            // allocator.b(value); each branch then calls realm_set_value with false as its last
            // argument.
            when (rawValue) {
                null -> {
                    val transport = allocator.i()
                    realmcJNI.realm_set_value(pointer.ptr, propertyKey.a, transport.a, transport, false)
                }
                is ByteArray -> {
                    val transport = allocator.c(rawValue)
                    realmcJNI.realm_set_value(pointer.ptr, propertyKey.a, transport.a, transport, false)
                }
                else -> {
                    val transport = allocator.b(value)
                    realmcJNI.realm_set_value(pointer.ptr, propertyKey.a, transport.a, transport, false)
                }
            }
            // Runs once after whichever branch wrote the value; an exception thrown by the write
            // skips it.
            allocator.g()
        }

    /**
     * Copies settings.autoAbandonedSalesRecovery from an AccountSettings onto the entity through
     * the property setter, so the managed or unmanaged path above applies; arguments of other
     * types throw ClassCastException at the casts.
     */
    object AutoRecoverySetter : RealmCallback<Any, RealmModel> {
        override fun update(obj: Any, model: RealmModel) {
            (model as AbandonedSalesSettingsRealmEntity).autoAbandonedSalesRecovery =
                (obj as AccountSettings).settings.autoAbandonedSalesRecovery
        }
    }

    /**
     * Distinct instances are equal only when other is a managed object of the same class, both
     * have the same validity, and ObjectFields.objectFields gives equal results for both; an
     * unmanaged other equals this only when it is the same instance.
     */
    final override fun equals(other: Any?): Boolean {
        return this === other ||
                other != null &&
                this::class == other::class &&
                RealmObjectUtils.isManaged(other as RealmObjectModel) &&
                RealmObjectUtils.isValid(this) == RealmObjectUtils.isValid(other) &&
                ObjectFields.objectFields(this) == ObjectFields.objectFields(other)
    }

    final override fun hashCode(): Int {
        return RealmObjectHelper.objectHashCode(this)
    }

    final override fun toString(): String {
        return RealmObjectHelper.objectToString(this)
    }

    companion object : RealmClassDescriptor {

        /**
         * Built on first access and reused afterwards, so the mapper and setter pair is created
         * once.
         */
        val schemaLazy: Lazy<EntityUpdates.EntityMapper<AccountSettings, AbandonedSalesSettingsRealmEntity>> =
            lazy {
                EntityUpdates.EntityMapper(
                    AbandonedSalesSettingsEntityMapper,
                    AutoRecoverySetter
                )
            }

        override val className: String
            get() = "AbandonedSalesSettingsRealmEntity"
        override val entityClass: KClass<AbandonedSalesSettingsRealmEntity>
            get() = AbandonedSalesSettingsRealmEntity::class

        /**
         * A new map is built on each access; the unchecked cast lets callers invoke the setter
         * through the base RealmModel type, so they must pass AbandonedSalesSettingsRealmEntity
         * instances.
         */
        @Suppress("UNCHECKED_CAST")
        override val properties: Map<String, KMutableProperty1<RealmModel, Any?>>
            get() = mapOf(
                "autoAbandonedSalesRecovery" to AbandonedSalesSettingsRealmEntity::autoAbandonedSalesRecovery
            ) as Map<String, KMutableProperty1<RealmModel, Any?>>

        /**
         * The class name here matches className, and the single property name is the exact string
         * both accessors look up in the metadata, so the three must change together.
         */
        override fun createSchema(): ClassSchema {
            return ClassSchema(
                b_2(
                    "AbandonedSalesSettingsRealmEntity",
                    "",
                    1L,
                    0L,
                    r_2.c(),
                    0
                ),
                listOf(
                    PropertyFactory.createPropertyInfo(
                        "autoAbandonedSalesRecovery",
                        PropertyType.RLM_PROPERTY_TYPE_BOOL,
                        CollectionType.RLM_COLLECTION_TYPE_NONE,
                        null,
                        true,
                        false,
                        false
                    )
                )
            )
        }

        /**
         * Returns an unmanaged instance whose flag starts as false in the backing field.
         */
        override fun createInstance(): Any {
            return AbandonedSalesSettingsRealmEntity()
        }

        override val objectType: ObjectType
            get() = ObjectType.STANDARD
        /**
         * No primary key is declared for this class.
         */
        override val primaryKeyProperty: KMutableProperty1<AbandonedSalesSettingsRealmEntity, Any?>?
            get() = null
    }
}
