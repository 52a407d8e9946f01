/*
 * Gives DashboardSummaryRealmEntity's notPaidNotShippedCount a mutable property reference that
 * routes reads and writes by whether the entity is managed. A null `$realm$objectReference` marks
 * an unmanaged entity, whose _notPaidNotShippedCount field is read or assigned directly. A managed
 * entity has its property key looked up by name and its value moved through realmcJNI on the
 * object pointer. Writes check the primary key first. The companion holds the shared PROPERTY
 * instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.dashboard.api.storage.entities

import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to `notPaidNotShippedCount`; reads and writes go through the
 * Realm object once the entity is managed.
 * @see DashboardSummaryRealmEntity.notPaidNotShippedCount
 */
public class DashboardSummaryNotPaidNotShippedCountProperty
    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    // The receiver is cast to DashboardSummaryRealmEntity, and any other type throws. The value
    // returned is a Long, or null when the native column is null.
    public override fun get(receiver: Any?): Any? {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        val ret = entity.`$realm$objectReference`
        return if (ret == null) {
            entity._notPaidNotShippedCount
        }
        else {
            // The property key comes from a lookup by name on every read, so renaming the column
            // means changing this string.
            val propertyKey: Long = ret.g.b("notPaidNotShippedCount").e()
            val struct = realm_value_t()
            val objectPtr: Long = ret.f.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, propertyKey, struct.a, struct)
            // A stored null reads back as null
            val realmValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(struct.a, struct) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    struct
                }
            realmValue?.let { realmcJNI.realm_value_t_integer_get(it.a, it) }
        }
    }

    public override fun set(receiver: Any?, value: Any?) {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        // Any Number is narrowed with toLong(), so an Int 5 becomes 5L and a Double 5.9 becomes
        // 5L. A null value makes the cast throw before anything is stored.
        val longValue: Long = (value as Number).toLong()
        val ret = entity.`$realm$objectReference`
        if (ret == null) {
            entity._notPaidNotShippedCount = longValue
        }
        else {
            val propertyName : String = "notPaidNotShippedCount"
            val boxedValue: Long? = longValue
            ret.b()
            val metadata = ret.g
            val propertyKey: Long = metadata.b(propertyName).e()
            val primaryKeyProperty = metadata.e()
            val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
            // The check runs ahead of realm_set_value, so attempting to set the primary key throws
            // IllegalArgumentException and writes nothing.
            if (primaryKey != null && o_2.a(propertyKey, primaryKey)) {
                val primaryKeyName: String = metadata.c(primaryKey.a).name
                throw IllegalArgumentException(
                    "Cannot update primary key property '" + ret.b + '.' + primaryKeyName + '\''
                )
            }
            val converter = k_2()
            val objectPointer: LongPointerWrapper = ret.f
            if ((boxedValue as Any?) is ByteArray) {
                val struct: realm_value_t = converter.c(boxedValue as ByteArray)
                val objectPtr: Long = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, struct.a, struct, false)
            } else {
                // converter.h packs the boxed Long into the realm_value_t that realm_set_value
                // writes under the property key.
                val struct: realm_value_t = converter.h(boxedValue)
                val objectPtr: Long = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, struct.a, struct, false)
            }
            converter.g()
        }
    }

    /**
     * Companion object of [DashboardSummaryNotPaidNotShippedCountProperty] holding its shared
     * instance
     */
    public companion object {
        @JvmField
        public val PROPERTY: DashboardSummaryNotPaidNotShippedCountProperty =
                DashboardSummaryNotPaidNotShippedCountProperty(DashboardSummaryRealmEntity::class
                .java, "notPaidNotShippedCount", "getNotPaidNotShippedCount()J", 0)
    }
}
