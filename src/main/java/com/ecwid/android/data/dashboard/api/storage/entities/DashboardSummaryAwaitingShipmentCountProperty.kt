/*
 * Gives DashboardSummaryRealmEntity's awaitingShipmentCount a mutable property reference whose get
 * and set reach the value in one of two ways. Both methods branch on the entity's
 * `$realm$objectReference`. When it is null, the entity is unmanaged and the
 * _awaitingShipmentCount backing field is used. Otherwise the value is read from or written to the
 * native Realm object through realmcJNI, keyed by a property key looked up by name. The
 * companion's PROPERTY is the one shared instance.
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
 * Mutable property reference to `awaitingShipmentCount`; reads and writes go through the Realm
 * object once the entity is managed.
 * @see DashboardSummaryRealmEntity.awaitingShipmentCount
 */
public class DashboardSummaryAwaitingShipmentCountProperty
    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    // receiver must be a DashboardSummaryRealmEntity, or the cast throws. The result is a Long, or
    // null when the managed column holds null.
    public override fun get(receiver: Any?): Any? {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        val ret = entity.`$realm$objectReference`
        return if (ret == null) {
            entity._awaitingShipmentCount
        }
        else {
            // The key is looked up by name on every read, so this string has to match the column
            // name in the Realm schema.
            val propertyKey: Long = ret.g.b("awaitingShipmentCount").e()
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

    // Any Number is accepted and narrowed by toLong(), so an Int 3 is stored as 3L and a Double
    // 2.9 as 2L. A null value fails the cast before anything is written.
    public override fun set(receiver: Any?, value: Any?) {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        val longValue: Long = (value as Number).toLong()
        val ret = entity.`$realm$objectReference`
        if (ret == null) {
            entity._awaitingShipmentCount = longValue
        }
        else {
            val propertyName : String = "awaitingShipmentCount"
            val boxedValue: Long? = longValue
            ret.b()
            val metadata = ret.g
            val propertyKey: Long = metadata.b(propertyName).e()
            val primaryKeyProperty = metadata.e()
            val primaryKey: o_2? = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
            // This check runs before any write, so trying to set the primary key throws
            // IllegalArgumentException and leaves the stored value as it was.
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
                // converter.h turns the boxed Long into the realm_value_t that realm_set_value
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
     * Companion object of [DashboardSummaryAwaitingShipmentCountProperty] holding its shared
     * instance
     */
    public companion object {
        @JvmField
        public val PROPERTY: DashboardSummaryAwaitingShipmentCountProperty =
                DashboardSummaryAwaitingShipmentCountProperty(DashboardSummaryRealmEntity::class
                .java, "awaitingShipmentCount", "getAwaitingShipmentCount()J", 0)
    }
}
