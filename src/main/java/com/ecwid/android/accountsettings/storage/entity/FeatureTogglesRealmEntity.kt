/*
 * Maps the merchant's FeatureToggles onto a Realm object with seven boolean columns. Each toggle
 * works in one of two modes, chosen by io_realm_kotlin_objectReference. While it is null, reads
 * and writes use the Kotlin backing field; once it is set, the getter reads the column with
 * realmcJNI.realm_get_value and the setter writes it with realm_set_value. The secondary
 * constructor fills a detached object from a FeatureToggles, and FeatureTogglesWriter copies the
 * same values into an existing object, which may be attached. The companion supplies the schema,
 * the name-to-property map and the factory, all listing the same seven column names.
 */
package com.ecwid.android.accountsettings.storage.entity

import androidx.annotation.Keep
import app.entity.EntityUpdates
import app.entity.RealmCallback
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import app.merchant.FeatureToggles
import wl0.n1_2
import wl0.o1_2
import io.realm.kotlin.internal.RealmObjectInternal as r1_2
import wl0.u1_2
import wl0.w1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.`getPtr$cinterop_release`

@Keep
open class FeatureTogglesRealmEntity() : jm0.g_2, r1_2 {
    /**
     * Every accessor branches on this reference. Null means the object is detached and values live
     * in backing fields; non-null sends reads and writes to the stored row. It starts as null, so
     * a freshly built object is detached.
     */
    override var io_realm_kotlin_objectReference: u1_2<out jm0.a_2>? = null

    // Unmanaged objects keep their values in the backing field; managed ones read and write through Realm.
    var newLanguageManagement: Boolean = false
        get() {
            // The reference is read once into a local, so the null test and the native calls below
            // use the same value.
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                return field
            }
            // The column is resolved from this literal name on every read, so the string must stay
            // equal to the name registered in b() and the key in fieldsField.
            val propertyKey = objectReference.g.b("newLanguageManagement").e()
            // realm_get_value fills this fresh out-value, and its type tag is checked next so that
            // a stored null can be told apart from a stored false.
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, realmValue.a, realmValue)
            val nonNullValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            val result: Boolean? =
                if (nonNullValue != null) realmcJNI.realm_value_t__boolean_get(nonNullValue.a, nonNullValue) else null
            // If the column holds null, result is null and !! throws NullPointerException. A
            // stored true or false comes back as is, and a stored null never reaches the caller as
            // false.
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            // A detached object only keeps the value here; no native call is made and no check is
            // done.
            if (objectReference == null) {
                field = value
                return
            }
            val boxedValue: Any = value
            objectReference.b()
            val metadata = objectReference.g
            val propertyKey = metadata.b("newLanguageManagement").e()
            // The class's primary key property, if any, is turned into a PropertyKey so it can be
            // compared with this column's key.
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.e()) else null
            // Writing the primary key column is refused: when the keys match,
            // IllegalArgumentException is thrown before the allocator is created or any native
            // write happens.
            if (primaryKey != null && propertyKey == primaryKey.a) {
                val name = metadata.c(primaryKey.a).name
                throw IllegalArgumentException("Cannot update primary key property '${objectReference.b}.$name'")
            }
            val allocator = k_2()
            val objectPointer = objectReference.f
            if (boxedValue is ByteArray) {
                val transport = allocator.c(boxedValue)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            } else {
                // The allocator turns the Boolean into a native transport value. The final false
                // passed to realm_set_value is its is_default flag.
                val transport = allocator.b(boxedValue as Boolean)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            }
            // g() is called only after realm_set_value has used the transport value built from
            // this allocator.
            allocator.g()
        }

    /**
     * This accessor works like newLanguageManagement but is bound to the column
     * consecutiveOrderIds. A stored null makes the getter throw, and a primary key match makes the
     * setter throw.
     */
    var consecutiveOrderIds: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                return field
            }
            val propertyKey = objectReference.g.b("consecutiveOrderIds").e()
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, realmValue.a, realmValue)
            val nonNullValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            val result: Boolean? =
                if (nonNullValue != null) realmcJNI.realm_value_t__boolean_get(nonNullValue.a, nonNullValue) else null
            // The same !! unwrap applies: only a stored true or false is returned.
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            val boxedValue: Any = value
            objectReference.b()
            val metadata = objectReference.g
            val propertyKey = metadata.b("consecutiveOrderIds").e()
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.e()) else null
            if (primaryKey != null && propertyKey == primaryKey.a) {
                val name = metadata.c(primaryKey.a).name
                throw IllegalArgumentException("Cannot update primary key property '${objectReference.b}.$name'")
            }
            val allocator = k_2()
            val objectPointer = objectReference.f
            if (boxedValue is ByteArray) {
                val transport = allocator.c(boxedValue)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            } else {
                val transport = allocator.b(boxedValue as Boolean)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            }
            allocator.g()
        }

    /**
     * This accessor works like newLanguageManagement but for instantSiteV2; the name string
     * appears in both the getter and the setter, and both must match the schema.
     */
    var instantSiteV2: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                return field
            }
            val propertyKey = objectReference.g.b("instantSiteV2").e()
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, realmValue.a, realmValue)
            val nonNullValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            val result: Boolean? =
                if (nonNullValue != null) realmcJNI.realm_value_t__boolean_get(nonNullValue.a, nonNullValue) else null
            // A null column here also ends in NullPointerException instead of false.
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            val boxedValue: Any = value
            objectReference.b()
            val metadata = objectReference.g
            val propertyKey = metadata.b("instantSiteV2").e()
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.e()) else null
            if (primaryKey != null && propertyKey == primaryKey.a) {
                val name = metadata.c(primaryKey.a).name
                throw IllegalArgumentException("Cannot update primary key property '${objectReference.b}.$name'")
            }
            val allocator = k_2()
            val objectPointer = objectReference.f
            if (boxedValue is ByteArray) {
                val transport = allocator.c(boxedValue)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            } else {
                val transport = allocator.b(boxedValue as Boolean)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            }
            allocator.g()
        }

    /**
     * This accessor works like newLanguageManagement but for allowEmptyAndNonUniqueSku, with the
     * same null and primary key rules.
     */
    var allowEmptyAndNonUniqueSku: Boolean = false
        get() {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                return field
            }
            val propertyKey = objectReference.g.b("allowEmptyAndNonUniqueSku").e()
            val realmValue = realm_value_t()
            realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, realmValue.a, realmValue)
            val nonNullValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            val result: Boolean? =
                if (nonNullValue != null) realmcJNI.realm_value_t__boolean_get(nonNullValue.a, nonNullValue) else null
            return result!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
                return
            }
            val boxedValue: Any = value
            objectReference.b()
            val metadata = objectReference.g
            val propertyKey = metadata.b("allowEmptyAndNonUniqueSku").e()
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) PropertyKey(primaryKeyProperty.e()) else null
            if (primaryKey != null && propertyKey == primaryKey.a) {
                val name = metadata.c(primaryKey.a).name
                throw IllegalArgumentException("Cannot update primary key property '${objectReference.b}.$name'")
            }
            val allocator = k_2()
            val objectPointer = objectReference.f
            if (boxedValue is ByteArray) {
                val transport = allocator.c(boxedValue)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            } else {
                val transport = allocator.b(boxedValue as Boolean)
                realmcJNI.realm_set_value(objectPointer.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
            }
            // As in the other setters, g() follows the native write on either branch.
            allocator.g()
        }

    /**
     * The same instance is always equal. Otherwise the other object must have exactly this runtime
     * class, so a subclass never equals its base. It must then pass vl0.a_2.a, give the same
     * vl0.a_2.b result and give the same w1_2.c result. Null or any other class falls through to
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as jm0.a_2
            if (vl0.a_2.a(otherObject) && vl0.a_2.b(this) == vl0.a_2.b(otherObject)) {
                return w1_2.c(this) == w1_2.c(otherObject)
            }
        }
        return false
    }

    /**
     * Delegated to o1_2 with this object, like toString below.
     */
    override fun hashCode(): Int = o1_2.i(this)

    override fun toString(): String = o1_2.j(this)

    /**
     * Builds a detached copy: this() leaves the reference null, so each of the seven assignments
     * lands in its backing field and no Realm call is made. A toggle left out of this list stays
     * false.
     */
    constructor(featureToggles: FeatureToggles) : this() {
        newLanguageManagement = featureToggles.newLanguageManagement
        consecutiveOrderIds = featureToggles.consecutiveOrderIds
        instantSiteV2 = featureToggles.instantSiteV2
        allowEmptyAndNonUniqueSku = featureToggles.allowEmptyAndNonUniqueSku
        subscriptionActive = featureToggles.subscriptionActive
        subscriptionDiscount = featureToggles.subscriptionDiscount
        salesChannelActive = featureToggles.salesChannelActive
    }

    /** The profile's other toggles, read and written like the four above through the helpers below. */
    var subscriptionActive: Boolean = false
        get() = io_realm_kotlin_objectReference?.let { readToggle(it, "subscriptionActive") } ?: field
        set(value) { if (!writeToggle("subscriptionActive", value)) field = value }
    /**
     * Because readToggle never returns null, the elvis falls back to the backing field only when
     * the reference is null. The setter stores into the field only when writeToggle reports false.
     */
    var subscriptionDiscount: Boolean = false
        get() = io_realm_kotlin_objectReference?.let { readToggle(it, "subscriptionDiscount") } ?: field
        set(value) { if (!writeToggle("subscriptionDiscount", value)) field = value }
    /**
     * The name appears twice for this toggle, once for reading and once for writing, and both
     * strings must match the schema name.
     */
    var salesChannelActive: Boolean = false
        get() = io_realm_kotlin_objectReference?.let { readToggle(it, "salesChannelActive") } ?: field
        set(value) { if (!writeToggle("salesChannelActive", value)) field = value }

    /** The stored value of the toggle column [name], as the getters above read it. */
    private fun readToggle(objectReference: u1_2<out jm0.a_2>, name: String): Boolean {
        // The key is resolved by name on each call, the value is fetched into a fresh
        // realm_value_t, and a null type tag becomes null. The !! then throws NullPointerException
        // for a stored null.
        val propertyKey = objectReference.g.b(name).e()
        val realmValue = realm_value_t()
        realmcJNI.realm_get_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, realmValue.a, realmValue)
        val nonNullValue: realm_value_t? =
            if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
        val result: Boolean? =
            if (nonNullValue != null) realmcJNI.realm_value_t__boolean_get(nonNullValue.a, nonNullValue) else null
        return result!!
    }

    /** Writes [value] to the toggle column [name] of the stored row; false when unmanaged, where the field keeps it. */
    private fun writeToggle(name: String, value: Boolean): Boolean {
        // Returning false tells the calling setter to keep the value in its field; true means the
        // native row was written.
        val objectReference = io_realm_kotlin_objectReference ?: return false
        objectReference.b()
        val propertyKey = objectReference.g.b(name).e()
        val allocator = k_2()
        // The Boolean goes straight to the allocator with no primary key check, and it is written
        // with realm_set_value's is_default flag set to false.
        val transport = allocator.b(value)
        realmcJNI.realm_set_value(objectReference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
        // g() comes after the native write, in the same order as the inline setters.
        allocator.g()
        return true
    }

    /**
     * This copies the same fields as the constructor, but into an object that may be managed.
     * There, each assignment writes through Realm. A new toggle must be added here, in the
     * constructor, in the field map and in b().
     */
    object FeatureTogglesWriter : RealmCallback<Any, jm0.g_2> {
        override fun update(obj: Any, realmObject: jm0.g_2) {
            // obj must be a FeatureToggles and realmObject must be this entity; anything else
            // fails the cast with ClassCastException before any column is touched.
            val featureToggles = obj as FeatureToggles
            val realmEntity = realmObject as FeatureTogglesRealmEntity
            // The assignments run through the setters one at a time in this order. On an attached
            // object each one is a separate native write, and on a detached one each only sets a
            // field.
            realmEntity.newLanguageManagement = featureToggles.newLanguageManagement
            realmEntity.consecutiveOrderIds = featureToggles.consecutiveOrderIds
            realmEntity.instantSiteV2 = featureToggles.instantSiteV2
            realmEntity.allowEmptyAndNonUniqueSku = featureToggles.allowEmptyAndNonUniqueSku
            realmEntity.subscriptionActive = featureToggles.subscriptionActive
            realmEntity.subscriptionDiscount = featureToggles.subscriptionDiscount
            realmEntity.salesChannelActive = featureToggles.salesChannelActive
        }
    }

    companion object : n1_2 {
        /**
         * Never reassigned in this class, so g() always returns null and the class reports no
         * primary key property through it.
         */
        private var primaryKeyField: KMutableProperty1<FeatureTogglesRealmEntity, Any>? =
            null

        /**
         * Built on first access and then reused. It pairs FeatureTogglesEntityMapper with
         * FeatureTogglesWriter for the FeatureToggles type and this entity.
         */
        internal val updateContext by lazy {
            EntityUpdates.EntityMapper<FeatureToggles, FeatureTogglesRealmEntity>(
                FeatureTogglesEntityMapper,
                FeatureTogglesWriter
            )
        }

        private var classField: KClass<FeatureTogglesRealmEntity> =
            FeatureTogglesRealmEntity::class
        /**
         * Holds the same string as the ClassInfo name in b(); c() returns it.
         */
        private var classNameField: String = "FeatureTogglesRealmEntity"

        /**
         * Maps each column name to its property, cast to Any so callers can get and set values
         * generically. A set through this map must still pass a Boolean, because each setter takes
         * a Boolean and any other value fails there with an exception.
         */
        @Suppress("UNCHECKED_CAST")
        private var fieldsField: Map<String, KMutableProperty1<jm0.g_2, Any>> = mapOf(
            Pair(
                "newLanguageManagement",
                FeatureTogglesRealmEntity::newLanguageManagement as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "consecutiveOrderIds",
                FeatureTogglesRealmEntity::consecutiveOrderIds as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "instantSiteV2",
                FeatureTogglesRealmEntity::instantSiteV2 as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "allowEmptyAndNonUniqueSku",
                FeatureTogglesRealmEntity::allowEmptyAndNonUniqueSku as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "subscriptionActive",
                FeatureTogglesRealmEntity::subscriptionActive as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "subscriptionDiscount",
                FeatureTogglesRealmEntity::subscriptionDiscount as KMutableProperty1<jm0.g_2, Any>
            ),
            Pair(
                "salesChannelActive",
                FeatureTogglesRealmEntity::salesChannelActive as KMutableProperty1<jm0.g_2, Any>
            )
        )

        /**
         * Returned unchanged by a(), so this class always reports the STANDARD kind.
         */
        private var classKindField: im0.d_2 = im0.d_2.STANDARD

        override fun a(): im0.d_2 = classKindField

        /**
         * This describes the Realm schema for the class. 7L matches the seven properties listed,
         * and 0L means no computed properties. The count has to change whenever a property is
         * added or removed.
         */
        override fun b(): cm0.g_2 {
            // b() asks r_2.c() for classKey on every call and passes it into ClassInfo unchanged.
            val classKey = r_2.c()
            val classInfo = ClassInfo("FeatureTogglesRealmEntity", "", 7L, 0L, classKey, 0)
            // All seven columns share one type, a single non-collection bool, so the same two
            // descriptors are reused.
            val propertyType = PropertyType.RLM_PROPERTY_TYPE_BOOL
            val collectionType = CollectionType.RLM_COLLECTION_TYPE_NONE
            // Each name in this list is the exact string the accessors and fieldsField use at
            // runtime, so renaming a toggle means changing every one of those places together.
            val properties = listOf(
                cm0.e_2.a("newLanguageManagement", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("consecutiveOrderIds", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("instantSiteV2", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("allowEmptyAndNonUniqueSku", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("subscriptionActive", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("subscriptionDiscount", propertyType, collectionType, null, false, false, false),
                cm0.e_2.a("salesChannelActive", propertyType, collectionType, null, false, false, false)
            )
            // A new schema object is built on every call to b(); nothing here is cached in the
            // companion.
            return cm0.g_2(classInfo, properties)
        }

        override fun c(): String = classNameField

        override fun d(): KClass<FeatureTogglesRealmEntity> = classField

        /**
         * The same map instance is returned on every call.
         */
        override fun e(): Map<String, KMutableProperty1<jm0.g_2, Any>> = fieldsField

        /**
         * The new instance is detached, with all seven toggles false until they are set.
         */
        override fun f(): Any = FeatureTogglesRealmEntity()

        /**
         * Returns primaryKeyField, which stays null because nothing in this class assigns it.
         */
        override fun g(): KMutableProperty1<FeatureTogglesRealmEntity, Any>? = primaryKeyField
    }
}
