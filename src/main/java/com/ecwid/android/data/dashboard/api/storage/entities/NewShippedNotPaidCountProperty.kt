/*
 * Provides get and set for the Long newShippedNotPaidCount of a DashboardSummaryRealmEntity as a
 * property reference, whether the entity lives only in memory or is stored in Realm. A null
 * objectReference routes both calls to the entity's field. A non-null one routes them through
 * realmcJNI with a key derived from the property name. A set on a stored entity throws if that key
 * is the primary key, and this check runs before the write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.dashboard.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl

public class NewShippedNotPaidCountProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    public companion object {
        /**
         * Shared reference. Its signature getNewShippedNotPaidCount()J ends in J, the JVM code for
         * long.
         */
        public val instance = NewShippedNotPaidCountProperty(DashboardSummaryRealmEntity::class.java, "newShippedNotPaidCount", "getNewShippedNotPaidCount()J", 0)
    }

    public override fun get(receiver: Any?): Any? {
        val objRef = (receiver as DashboardSummaryRealmEntity).objectReference
        if (objRef == null) {
            return receiver.newShippedNotPaidCount
        } else {
            val key = objRef.g.b("newShippedNotPaidCount").e()
            val value = realm_value_t()
            val objectPointer = objRef.f.ptr
            // Touches the interop class before the native call
            i0_2.a
            realmcJNI.realm_get_value(objectPointer, key, value.a, value)
            // A stored null is treated as a missing value
            val storedValue: realm_value_t? =
                if (realmcJNI.realm_value_t_type_get(value.a, value) == h0_2.RLM_TYPE_NULL.nativeValue) null else value
            val kotlinValue: Long? =
                if (storedValue != null) realmcJNI.realm_value_t_integer_get(storedValue.a, storedValue) else null
            // Because a stored null was mapped to null above, this !! throws NullPointerException
            // for such a value.
            return kotlinValue!!
        }
    }

    public override fun set(receiver: Any?, value: Any?) {
        val entity = receiver as DashboardSummaryRealmEntity
        // Any Number is narrowed with toLong, so a Long 10 stays 10 and a Double 3.6 becomes 3. A
        // null or non-number value throws before any write.
        val longValue = (value as Number).toLong()
        val objRef = entity.objectReference
        if (objRef == null) {
            entity.newShippedNotPaidCount = longValue
        } else {
            val realmValue: Any? = longValue
            objRef.b()
            val metadata = objRef.g
            val key = metadata.b("newShippedNotPaidCount").e()
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
            // Rejecting here, before the native write, means a failed primary-key update leaves
            // the stored row as it was.
            if (primaryKey != null && o_2.a(key, primaryKey)) {
                val propertyName = metadata.c(primaryKey.a).name
                throw IllegalArgumentException("Cannot update primary key property '${objRef.b}.$propertyName'")
            }
            val allocator = k_2()
            val objectPointer = objRef.f
            if (realmValue is ByteArray) {
                val transport = allocator.c(realmValue)
                val pointer = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
            } else {
                val transport = allocator.h(realmValue as Long?)
                val pointer = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(pointer, key, transport.a, transport, false)
            }
            allocator.g()
        }
    }
}
