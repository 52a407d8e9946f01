@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.dashboard.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.e0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import unnamed.MessageBuilder

/**
 * The signature ends in D, which marks the getter as returning a JVM double.
 */
object PeriodSalesSumProperty : MutablePropertyReference1Impl(DashboardSummaryRealmEntity::class.java, "periodSalesSum", "getPeriodSalesSum()D", 0) {
    override fun get(receiver: Any?): Any? {
        val __receiver = receiver as DashboardSummaryRealmEntity
        val __entity = __receiver.`realm$objectReference`
        // Without an object reference, the field's Double is returned unchanged.
        return if (__entity == null) {
            __receiver.periodSalesSum
        } else {
            val columnKey = __entity.classInfo
                .getPropertyByName("periodSalesSum")
                .getColumnKey()
            val realmValue = realm_value_t()
            val objectPtr = __entity.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, columnKey, realmValue.a, realmValue)
            // The value is read with realm_value_t_dnum_get, the double accessor, once the tag is
            // not RLM_TYPE_NULL. A stored 149.5 returns 149.5, and a null column makes value!!
            // throw NullPointerException.
            val value = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmcJNI.realm_value_t_dnum_get(realmValue.a, realmValue)
            value!!
        }
    }

    override fun set(receiver: Any?, newValue: Any?) {
        val __receiver = receiver as DashboardSummaryRealmEntity
        // Integers are widened to Double, so Int 7 becomes 7.0. Longs above 2^53 can lose
        // precision: 9007199254740993L becomes 9007199254740992.0. A null input throws at this
        // cast.
        val __value = (newValue as Number).toDouble()
        val __entity = __receiver.`realm$objectReference`
        if (__entity == null) {
            // A detached entity stores the converted Double in its field with no further checks.
            __receiver.periodSalesSum = __value
        } else {
            val boxedValue: Any? = __value
            // Validity is checked before the schema lookups and the native write.
            __entity.checkValid()
            val classInfo = __entity.classInfo
            val columnKey = classInfo.getPropertyByName("periodSalesSum").getColumnKey()
            val primaryKeyProperty = classInfo.getPrimaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.getColumnKey()) else null
            // A class with a primary key whose column matches this one makes the setter throw
            // IllegalArgumentException. The message carries the class name and the key property
            // name.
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
            } else if (boxedValue is e0_2) {
                val realmValue = allocator.l(boxedValue)
                val objectPtr = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, columnKey, realmValue.a, realmValue, false)
            } else {
                val realmValue = allocator.e(boxedValue as Double)
                val objectPtr = objectPointer.ptr
                i0_2.a
                realmcJNI.realm_set_value(objectPtr, columnKey, realmValue.a, realmValue, false)
            }
            allocator.g()
        }

    }
}
