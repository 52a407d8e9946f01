/*
 * Exposes the newAbandonedOrdersCount field of DashboardSummaryRealmEntity as a Kotlin mutable
 * property reference whose get and set branch on the entity's realm$objectReference. When there is
 * no reference, both methods use the entity's own field. When there is one, get reads the column
 * natively through realmcJNI into a realm_value_t. In that case set first checks the object, then
 * refuses primary-key columns, and only then writes a Long through realm_set_value. The column key
 * is looked up from the name string on every call, and nothing is kept between calls.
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
 * The constructor passes the owner class, the property name, the JVM getter signature (the
 * trailing J means a long return) and a flags value of 0.
 */
object NewAbandonedOrdersCountProperty : MutablePropertyReference1Impl(DashboardSummaryRealmEntity::class.java, "newAbandonedOrdersCount", "getNewAbandonedOrdersCount()J", 0) {
    override fun get(receiver: Any?): Any? {
        val __receiver = receiver as DashboardSummaryRealmEntity
        val __entity = __receiver.`realm$objectReference`
        // A null object reference sends the read to the entity's plain field, with no native call.
        return if (__entity == null) {
            __receiver.newAbandonedOrdersCount
        } else {
            val columnKey = __entity.classInfo
                .getPropertyByName("newAbandonedOrdersCount")
                .getColumnKey()
            val realmValue = realm_value_t()
            val objectPtr = __entity.objectPointer.ptr
            i0_2.a
            realmcJNI.realm_get_value(objectPtr, columnKey, realmValue.a, realmValue)
            // The type tag is checked against RLM_TYPE_NULL before the integer is taken. A stored
            // 42 comes back boxed as 42L. A null column leaves value null, so value!! throws
            // NullPointerException.
            val value = if (realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == ValueType.RLM_TYPE_NULL.nativeValue) null else realmcJNI.realm_value_t_integer_get(realmValue.a, realmValue)
            value!!
        }
    }

    override fun set(receiver: Any?, newValue: Any?) {
        val __receiver = receiver as DashboardSummaryRealmEntity
        // Any Number is accepted and converted by toLong, so Int 3 gives 3L and Double 3.9 gives
        // 3L. A null or non-Number newValue fails this cast before anything is written.
        val __value = (newValue as Number).toLong()
        val __entity = __receiver.`realm$objectReference`
        if (__entity == null) {
            __receiver.newAbandonedOrdersCount = __value
        } else {
            val boxedValue: Any? = __value
            // checkValid runs ahead of every schema lookup and before the native write.
            __entity.checkValid()
            val classInfo = __entity.classInfo
            val columnKey = classInfo.getPropertyByName("newAbandonedOrdersCount").getColumnKey()
            val primaryKeyProperty = classInfo.getPrimaryKeyProperty()
            val primaryKey = if (primaryKeyProperty != null) o_2(primaryKeyProperty.getColumnKey()) else null
            // This test is reached only when the class has a primary key. When it holds, the write
            // is refused with an IllegalArgumentException naming the class and the primary-key
            // property.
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
