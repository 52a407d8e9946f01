/*
 * Provides the mutable property reference for totalOrdersCount on DashboardSummaryRealmEntity,
 * with get and set switching on realm$objectReference. A null reference keeps all access on the
 * entity's field. A non-null reference makes get resolve the column key by name and read an
 * integer through realmcJNI. It makes set convert to Long, run checkValid, and throw for a
 * primary-key column before calling realm_set_value. The value seen by callers is always a boxed
 * Long.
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
 * The owner class, the property name, a long-returning getter descriptor (J) and flags 0 define
 * this reference.
 */
object TotalOrdersCountProperty : MutablePropertyReference1Impl(DashboardSummaryRealmEntity::class.java, "totalOrdersCount", "getTotalOrdersCount()J", 0) {
    override fun get(receiver: Any?): Any? {
        val __receiver = receiver as DashboardSummaryRealmEntity
        val __entity = __receiver.`realm$objectReference`
        // A null object reference returns the field value directly.
        return if (__entity == null) {
            __receiver.totalOrdersCount
        } else {
            val columnKey = __entity.classInfo
                .getPropertyByName("totalOrdersCount")
                .getColumnKey()
            val realmValue = realm_value_t()
            val objectPtr = __entity.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, columnKey, realmValue.a, realmValue)
            // realm_value_t_integer_get runs only for a non-null tag, so a stored 250 comes back
            // as 250L. A null stored value makes value!! throw.
            val value = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmcJNI.realm_value_t_integer_get(realmValue.a, realmValue)
            value!!
        }
    }

    override fun set(receiver: Any?, newValue: Any?) {
        val __receiver = receiver as DashboardSummaryRealmEntity
        // Conversion by toLong accepts any Number: Int 1 gives 1L, and Double 99.9 gives 99L. A
        // null argument fails this cast before anything is written.
        val __value = (newValue as Number).toLong()
        val __entity = __receiver.`realm$objectReference`
        if (__entity == null) {
            // The unmanaged path assigns the field and returns, skipping every check below.
            __receiver.totalOrdersCount = __value
        } else {
            val boxedValue: Any? = __value
            // The object must pass checkValid before any column is looked up or written.
            __entity.checkValid()
            val classInfo = __entity.classInfo
            val columnKey = classInfo.getPropertyByName("totalOrdersCount").getColumnKey()
            val primaryKeyProperty = classInfo.getPrimaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.getColumnKey()) else null
            // This guard only applies when the class declares a primary key. On a match the update
            // is refused with IllegalArgumentException, and the stored value is left unchanged.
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
