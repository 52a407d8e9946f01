/*
 * Holds five values: id, name, description, size and adminUrl. An instance is either a plain
 * Kotlin object or bound to a native Realm object. Each accessor checks
 * io_realm_kotlin_objectReference on every call. When it is null, the backing field is used.
 * Otherwise the getter reads through realmcJNI.realm_get_value, and the setter refuses writes to
 * the primary key before writing through realm_set_value. The companion supplies the schema built
 * in b(), a name-to-accessor map for generic access, and a factory for new unmanaged instances.
 * Once the reference is set, values left in the backing fields are no longer read.
 */
package com.ecwid.android.data.products.api.storage.entities

import cascade.RealmEntity
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.PropertyType as p_2
import io.realm.kotlin.internal.interop.r_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.realm_value_t
import jm0.g_2
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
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
import io.realm.kotlin.internal.interop.w

open class ProductFileRealmEntity : g_2, RealmEntity, r1_2 {
    // Unmanaged instances keep values in the backing fields; managed ones read and write the native object
    var id: Long = 0L
        get() {
            // The Elvis return ends the getter at once for an unmanaged object, so no native call
            // is made before the object is bound.
            val reference = `io_realm_kotlin_objectReference` ?: return field
            // The column is looked up by this literal name on every read and write, and it must
            // match the name given for id in the companion's b().
            val propertyKey = reference.g.b("id").e()
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, value.a, value)
            // realm_get_value fills the new realm_value_t in place, and its type tag is compared
            // with RLM_TYPE_NULL before any typed extraction.
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue
            val result: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(value.a, value)
            // Because id is a non-null Long, a null read from the object is not passed on: the !!
            // throws NullPointerException instead.
            return result!!
        }
        set(value) {
            val reference = `io_realm_kotlin_objectReference`
            if (reference == null) {
                field = value
            } else {
                // reference.b() runs before the key lookup and before the primary-key check, so it
                // is reached even when the write is then rejected.
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("id").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                // When metadata reports a primary key, it is wrapped in o_2 and compared with this
                // property's key. A match aborts the write with IllegalArgumentException naming
                // the class and the key column, so a primary key can only be set while the object
                // is unmanaged.
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.b + '.' + primaryKeyName + '\'')
                }
                // A new allocator is made for each write. The transport it builds is passed to
                // realm_set_value, and allocator.g() is called only after that native call
                // returns.
                val allocator = k_2()
                val boxed: Any = value
                val transport = if (boxed is ByteArray) allocator.c(boxed) else allocator.h(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * An unmanaged instance starts with an empty name, yet the getter can still return null,
     * either from an explicit null assignment or from a managed object storing null.
     */
    var name: String? = ""
        get() {
            val reference = `io_realm_kotlin_objectReference` ?: return field
            val propertyKey = reference.g.b("name").e()
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, value.a, value)
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = `io_realm_kotlin_objectReference`
            if (reference == null) {
                field = value
            } else {
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("name").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.b + '.' + primaryKeyName + '\'')
                }
                val allocator = k_2()
                // Unlike description, name passes the value to allocator.k as it is, including
                // null, with no separate null branch.
                val transport = allocator.k(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * Unlike name and adminUrl, description starts as null on a new unmanaged instance.
     */
    var description: String? = null
        get() {
            val reference = `io_realm_kotlin_objectReference` ?: return field
            val propertyKey = reference.g.b("description").e()
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, value.a, value)
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = `io_realm_kotlin_objectReference`
            if (reference == null) {
                field = value
            } else {
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("description").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.b + '.' + primaryKeyName + '\'')
                }
                val allocator = k_2()
                // A null description is sent through allocator.i(), and any text through
                // allocator.k.
                val transport = if (value == null) allocator.i() else allocator.k(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * size follows the same read and write path as id, including the !! that turns a stored null
     * into NullPointerException.
     */
    var size: Long = 0L
        get() {
            val reference = `io_realm_kotlin_objectReference` ?: return field
            val propertyKey = reference.g.b("size").e()
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, value.a, value)
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue
            val result: Long? = if (isNull) null else realmcJNI.realm_value_t_integer_get(value.a, value)
            return result!!
        }
        set(value) {
            val reference = `io_realm_kotlin_objectReference`
            if (reference == null) {
                field = value
            } else {
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("size").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.b + '.' + primaryKeyName + '\'')
                }
                val allocator = k_2()
                val boxed: Any = value
                val transport = if (boxed is ByteArray) allocator.c(boxed) else allocator.h(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * adminUrl mirrors name: it is empty by default, can be null when read, and is written through
     * allocator.k with no null branch.
     */
    var adminUrl: String? = ""
        get() {
            val reference = `io_realm_kotlin_objectReference` ?: return field
            val propertyKey = reference.g.b("adminUrl").e()
            val value = realm_value_t()
            realmcJNI.realm_get_value(reference.f.`getPtr$cinterop_release`(), propertyKey, value.a, value)
            val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue
            return if (isNull) null else realmcJNI.realm_value_t_string_get(value.a, value)
        }
        set(value) {
            val reference = `io_realm_kotlin_objectReference`
            if (reference == null) {
                field = value
            } else {
                reference.b()
                val metadata = reference.g
                val propertyKey = metadata.b("adminUrl").e()
                val primaryKeyProperty = metadata.e()
                val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
                if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                    val primaryKeyName = metadata.c(primaryKey.a).name
                    throw IllegalArgumentException("Cannot update primary key property '" + reference.b + '.' + primaryKeyName + '\'')
                }
                val allocator = k_2()
                val transport = allocator.k(value)
                realmcJNI.realm_set_value(reference.f.`getPtr$cinterop_release`(), propertyKey, transport.a, transport, false)
                allocator.g()
            }
        }

    /**
     * Null means unmanaged. Every accessor above branches on this field at each call, so it
     * decides whether the backing fields or the native object are used.
     */
    final override var `io_realm_kotlin_objectReference`: u1_2<out jm0.a_2>? = null
    companion object : n1_2 {
        @JvmField
        val kotlinClass: KClass<ProductFileRealmEntity> = ProductFileRealmEntity::class

        @JvmField
        val className: String = "ProductFileRealmEntity"

        /**
         * Each value is a property-reference singleton, such as NameProperty or SizeProperty,
         * whose get and set cast the receiver to ProductFileRealmEntity. The unchecked cast to g_2
         * receivers therefore holds only while callers pass instances of this class; any other
         * receiver raises ClassCastException when the accessor runs.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyMap: Map<String, KMutableProperty1<g_2, Any?>> = mapOf(
            "id" to IdProperty,
            "name" to NameProperty,
            "description" to DescriptionProperty,
            "size" to SizeProperty,
            "adminUrl" to AdminUrlProperty,
        ) as Map<String, KMutableProperty1<g_2, Any?>>

        @JvmField
        val objectType: im0.d_2 = im0.d_2.STANDARD

        override fun a(): im0.d_2 = objectType

        /**
         * Builds the schema from a fresh class key from r_2.c(), class info named the same as
         * className, and one property entry per field.
         */
        override fun b(): cm0.g_2 {
            val classKey = r_2.c()
            val classInfo = io.realm.kotlin.internal.interop.b_2("ProductFileRealmEntity", "", 5L, 0L, classKey, 0)
            val collectionType = io.realm.kotlin.internal.interop.e_2.RLM_COLLECTION_TYPE_NONE
            // Each entry gives the column name, its property type and RLM_COLLECTION_TYPE_NONE for
            // a single value. The names must match the strings the accessors look up, and
            // description is the only entry whose first boolean flag is true.
            val properties = listOf(
                cm0.e_2.a("id", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false, false),
                cm0.e_2.a("name", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, false, false, false),
                cm0.e_2.a("description", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, true, false, false),
                cm0.e_2.a("size", p_2.RLM_PROPERTY_TYPE_INT, collectionType, null, false, false, false),
                cm0.e_2.a("adminUrl", p_2.RLM_PROPERTY_TYPE_STRING, collectionType, null, false, false, false),
            )
            return cm0.g_2(classInfo, properties)
        }

        override fun c(): String = className

        override fun d(): KClass<ProductFileRealmEntity> = kotlinClass

        override fun e(): Map<String, KMutableProperty1<g_2, Any?>> = propertyMap

        /**
         * The new instance has a null object reference, so it starts unmanaged with id 0, name "",
         * description null, size 0 and adminUrl "".
         */
        override fun f(): Any = ProductFileRealmEntity()

        // This class has no primary key
        override fun g(): KMutableProperty1<ProductFileRealmEntity, Any?>? = null
    }
    /**
     * Deletion is handed to the given realm's w method, with this object as its only argument.
     */
    final override fun deleteCascadeFromRealm(realm: tl0.d_2) { realm.w(this) }
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Identity returns true at once, and differing runtime classes return false, so a subclass
        // instance never equals a plain ProductFileRealmEntity.
        if (other == null || javaClass != other.javaClass) return false
        other as jm0.a_2
        // False is returned unless vl0.a_2.a accepts other and vl0.a_2.b gives the same result for
        // both objects; only then are the w1_2.c results compared.
        return if (!vl0.a_2.a(other) || vl0.a_2.b(this) != vl0.a_2.b(other)) { false } else { w1_2.c(this@ProductFileRealmEntity) == w1_2.c(other) }
    }
    /**
     * hashCode and toString come from o1_2 helpers rather than from the fields here, so any change
     * to equals must stay consistent with o1_2.i.
     */
    final override fun hashCode(): Int = o1_2.i(this)
    final override fun toString(): String = o1_2.j(this)
    }
