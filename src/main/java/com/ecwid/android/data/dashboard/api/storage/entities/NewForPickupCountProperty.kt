/*
 * Gives newForPickupCount on DashboardSummaryRealmEntity a property-reference accessor pair that
 * serves both detached and realm-backed entities. With a null realm$objectReference, get and set
 * use the Kotlin field directly. Otherwise get looks up the column key by name and reads the
 * native value as an integer. set converts the input to Long, validates the object, rejects a
 * primary-key column, and writes through realmcJNI.realm_set_value. Callers may pass any Number,
 * but the stored form is always a Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.dashboard.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import unnamed.MessageBuilder

/**
 * The signature string getNewForPickupCount()J declares a getter that returns a JVM long, matching
 * the Long values read and written below.
 */
object NewForPickupCountProperty : MutablePropertyReference1Impl(DashboardSummaryRealmEntity::class.java, "newForPickupCount", "getNewForPickupCount()J", 0) {
    override fun get(receiver: Any?): Any? {
        val __receiver = receiver as DashboardSummaryRealmEntity
        val __entity = __receiver.`realm$objectReference`
        // Detached entities skip all native access and return the field value unchanged.
        return if (__entity == null) {
            __receiver.newForPickupCount
        } else {
            val columnKey = __entity.classInfo
                .getPropertyByName("newForPickupCount")
                .getColumnKey()
            val realmValue = realm_value_t()
            val objectPtr = __entity.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, columnKey, realmValue.a, realmValue)
            // If the native value is tagged RLM_TYPE_NULL, value becomes null and value!! throws.
            // Otherwise, for example, a stored 7 is returned as 7L.
            val value = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmcJNI.realm_value_t_integer_get(realmValue.a, realmValue)
            value!!
        }
    }

    override fun set(receiver: Any?, newValue: Any?) {
        val __receiver = receiver as DashboardSummaryRealmEntity
        // The conversion happens before the entity is examined, so a wrong argument type fails
        // even for a detached entity. Short 5 becomes 5L, while Float 2.5f is truncated to 2L.
        val __value = (newValue as Number).toLong()
        val __entity = __receiver.`realm$objectReference`
        if (__entity == null) {
            // For a detached entity the assignment goes straight to the field, with no validity or
            // primary-key check.
            __receiver.newForPickupCount = __value
        } else {
            val boxedValue: Any? = __value
            // The object is validated before its class info is read and before the write.
            __entity.checkValid()
            val classInfo = __entity.classInfo
            val columnKey = classInfo.getPropertyByName("newForPickupCount").getColumnKey()
            val primaryKeyProperty = classInfo.getPrimaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.getColumnKey()) else null
            // When the class has no primary key, primaryKey is null and this guard is skipped.
            // Otherwise a match throws IllegalArgumentException, and nothing is written.
            if (primaryKey != null && o_2.a(columnKey, primaryKey)) {
                val name = classInfo.getPropertyByKey(primaryKey.a).name
                throw IllegalArgumentException(MessageBuilder.concat(StringBuilder("Cannot update primary key property '"),
                    __entity.className, '.', name, '\''))
            }
            val allocator = k_2()
            val objectPointer = __entity.objectPointer
            if (boxedValue is ByteArray) {
                val realmValue = allocator.c(boxedValue)
                val objectPtr = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, columnKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = allocator.h(boxedValue as Long)
                val objectPtr = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, columnKey, realmValue.a, realmValue, false)
            }
            allocator.g()
        }

    }
}
