/*
 * Implements get and set for notRecoveredAbandonedOrdersCount of DashboardSummaryRealmEntity as a
 * MutablePropertyReference1Impl. Both methods choose their path from the entity's
 * realm$objectReference. Without one, they use the backing field. With one, they resolve the
 * column key from the property name and go through realmcJNI: get reads an integer out of a
 * realm_value_t, and set writes a Long. The write happens only after the object passes checkValid
 * and the column is shown not to be the primary key.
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
 * The arguments are the owner class, the name "notRecoveredAbandonedOrdersCount", the getter
 * descriptor ending in J for long, and flags 0.
 */
object NotRecoveredAbandonedOrdersCountProperty : MutablePropertyReference1Impl(DashboardSummaryRealmEntity::class.java, "notRecoveredAbandonedOrdersCount", "getNotRecoveredAbandonedOrdersCount()J", 0) {
    override fun get(receiver: Any?): Any? {
        val __receiver = receiver as DashboardSummaryRealmEntity
        val __entity = __receiver.`realm$objectReference`
        // No object reference means the value is read from the entity's field.
        return if (__entity == null) {
            __receiver.notRecoveredAbandonedOrdersCount
        } else {
            val columnKey = __entity.classInfo
                .getPropertyByName("notRecoveredAbandonedOrdersCount")
                .getColumnKey()
            // A fresh realm_value_t is filled by realm_get_value and is then inspected for its
            // type and content.
            val realmValue = realm_value_t()
            val objectPtr = __entity.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, columnKey, realmValue.a, realmValue)
            // A stored 12 is read as 12L. A column tagged RLM_TYPE_NULL yields null here, and
            // value!! then throws NullPointerException instead of returning null.
            val value = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmcJNI.realm_value_t_integer_get(realmValue.a, realmValue)
            value!!
        }
    }

    override fun set(receiver: Any?, newValue: Any?) {
        val __receiver = receiver as DashboardSummaryRealmEntity
        // The input is converted to Long whatever its numeric type: Int 0 gives 0L, and Double
        // -1.7 gives -1L. A null input throws at this cast.
        val __value = (newValue as Number).toLong()
        val __entity = __receiver.`realm$objectReference`
        if (__entity == null) {
            __receiver.notRecoveredAbandonedOrdersCount = __value
        } else {
            val boxedValue: Any? = __value
            // Checking validity comes before any class info lookup or native call.
            __entity.checkValid()
            val classInfo = __entity.classInfo
            val columnKey = classInfo.getPropertyByName("notRecoveredAbandonedOrdersCount").getColumnKey()
            val primaryKeyProperty = classInfo.getPrimaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.getColumnKey()) else null
            // The primary-key column key is compared only when the class defines one. A match
            // aborts with IllegalArgumentException, built from the class name and the property
            // name looked up by that key.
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
