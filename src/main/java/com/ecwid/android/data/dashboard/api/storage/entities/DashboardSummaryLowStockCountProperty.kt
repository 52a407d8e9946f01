/*
 * Gives DashboardSummaryRealmEntity's lowStockCount a mutable property reference that reads and
 * writes the count either in the entity itself or in the native Realm object. get and set both
 * test the entity's `$realm$objectReference`. If it is null, they use the _lowStockCount backing
 * field. If it is set, they resolve the property key by name and call realm_get_value or
 * realm_set_value on the object pointer. Callers use the shared PROPERTY instance from the
 * companion.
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
 * Mutable property reference to `lowStockCount`; reads and writes go through the Realm object
 * once the entity is managed.
 * @see DashboardSummaryRealmEntity.lowStockCount
 */
public class DashboardSummaryLowStockCountProperty
    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    // The receiver is cast to DashboardSummaryRealmEntity, so any other type throws. A managed
    // column holding null yields null rather than a number.
    public override fun get(receiver: Any?): Any? {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        val ret = entity.`$realm$objectReference`
        return if (ret == null) {
            entity._lowStockCount
        }
        else {
            // The key is resolved on each call from the name, which must match the schema's column
            // name.
            val propertyKey: Long = ret.g.b("lowStockCount").e()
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
        // toLong() narrows any Number, for example a Double 7.8 to 7L. A null value fails the cast
        // before any write.
        val longValue: Long = (value as Number).toLong()
        val ret = entity.`$realm$objectReference`
        if (ret == null) {
            entity._lowStockCount = longValue
        }
        else {
            val propertyName : String = "lowStockCount"
            val boxedValue: Long? = longValue
            ret.b()
            val metadata = ret.g
            val propertyKey: Long = metadata.b(propertyName).e()
            val primaryKeyProperty = metadata.e()
            val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
            // The primary key check comes before the native write, so an IllegalArgumentException
            // here leaves the stored count unchanged.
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
                // converter.h wraps the boxed Long as the realm_value_t that realm_set_value
                // stores under the property key.
                val struct: realm_value_t = converter.h(boxedValue)
                val objectPtr: Long = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, propertyKey, struct.a, struct, false)
            }
            converter.g()
        }
    }

    /**
     * Companion object of [DashboardSummaryLowStockCountProperty] holding its shared instance
     */
    public companion object {
        /**
         * This is the single shared instance. "getLowStockCount()J" is the JVM descriptor of a
         * getter that returns a primitive long.
         */
        @JvmField
        public val PROPERTY: DashboardSummaryLowStockCountProperty =
                DashboardSummaryLowStockCountProperty(DashboardSummaryRealmEntity::class.java,
                "lowStockCount", "getLowStockCount()J", 0)
    }
}
