/*
 * Backs the Long newFulfillmentInProgressCount of a DashboardSummaryRealmEntity with a property
 * reference whose get and set follow the entity's state. An entity with a null objectReference is
 * handled through its own field. A stored one goes through realmcJNI, keyed by a value derived
 * from the property name. Before a stored write, the key is compared with the primary key, and a
 * match throws instead of writing.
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

public class NewFulfillmentInProgressCountProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    public companion object {
        /**
         * Shared reference. Its signature getNewFulfillmentInProgressCount()J tells the JVM the
         * getter returns a long.
         */
        public val instance = NewFulfillmentInProgressCountProperty(DashboardSummaryRealmEntity::class.java, "newFulfillmentInProgressCount", "getNewFulfillmentInProgressCount()J", 0)
    }

    public override fun get(receiver: Any?): Any? {
        val objRef = (receiver as DashboardSummaryRealmEntity).objectReference
        if (objRef == null) {
            return receiver.newFulfillmentInProgressCount
        } else {
            val key = objRef.g.b("newFulfillmentInProgressCount").e()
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
            // A stored null was turned into null just above, so the !! throws NullPointerException
            // for such rows.
            return kotlinValue!!
        }
    }

    public override fun set(receiver: Any?, value: Any?) {
        val entity = receiver as DashboardSummaryRealmEntity
        // Any Number is accepted and converted with toLong, so a Byte 2 becomes 2L and a Double
        // 9.99 becomes 9. A null or non-number argument throws before either path runs.
        val longValue = (value as Number).toLong()
        val objRef = entity.objectReference
        if (objRef == null) {
            entity.newFulfillmentInProgressCount = longValue
        } else {
            val realmValue: Any? = longValue
            objRef.b()
            val metadata = objRef.g
            val key = metadata.b("newFulfillmentInProgressCount").e()
            val primaryKeyProperty = metadata.e()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.e()) else null
            // This comparison happens before the native call, so rejecting a primary-key update
            // never changes the stored row.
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
