/*
 * Gives DashboardSummaryRealmEntity's slicedOrdersCount, a list of Long, a mutable property
 * reference. For an unmanaged entity, where `$realm$objectReference` is null, get and set use the
 * _slicedOrdersCount backing field. For a managed entity, both build a list handle with o1_2.h
 * from the property looked up by name, using an operator type chosen from the element class.
 * Setting a managed list never swaps references: it clears the stored list and copies the new
 * elements into it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.dashboard.api.storage.entities

import realm.platform.d_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import jm0.a_2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.UpdatePolicy as h_2
import wl0.i_2
import wl0.o0_2
import wl0.b
import wl0.c
import wl0.q
import wl0.ptr
import wl0.o1_2

/**
 * Mutable property reference to `slicedOrdersCount`; reads and writes go through the Realm
 * object once the entity is managed.
 * @see DashboardSummaryRealmEntity.slicedOrdersCount
 */
public class DashboardSummarySlicedOrdersCountProperty
    constructor(
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    public override fun get(receiver: Any?): Any? {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        val ret = entity.`$realm$objectReference`
        return if (ret == null) {
            entity._slicedOrdersCount
        }
        else {
            val elementClass = Long::class
            val elementObjectInfo = d_2.b(elementClass)
            // The operator type follows the element class. With no object info, it is REALM_ANY
            // for RealmAny and PRIMITIVE otherwise. EMBEDDED info gives EMBEDDED_OBJECT, and any
            // other info gives REALM_OBJECT. For example, Long::class with no info gives
            // PRIMITIVE.
            val operatorType: i_2 = if (elementObjectInfo == null) {
                if (elementClass == RealmAny::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (elementObjectInfo.a() == im0.d_2.EMBEDDED) {
                i_2.EMBEDDED_OBJECT
            } else {
                i_2.REALM_OBJECT
            }
            // get returns the handle built by o1_2.h; no elements are copied here.
            o1_2.h(ret, ret.g.b("slicedOrdersCount"), elementClass, operatorType, false, false)
        }
    }

    public override fun set(receiver: Any?, value: Any?) {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        // The generic cast is unchecked, so element types are not verified here, and null passes.
        val newList: RealmList<Long?>? = value as RealmList<Long?>?
        val ret = entity.`$realm$objectReference`
        if (ret == null) {
            entity._slicedOrdersCount = newList
        }
        else {
            val propertyName : String = "slicedOrdersCount"
            val updatePolicy: h_2 = h_2.ALL
            // A fresh cache is made on each call and passed to q together with UpdatePolicy.ALL.
            val cache = LinkedHashMap<a_2, a_2>()
            val elementClass = Long::class
            val elementObjectInfo = d_2.b(elementClass)
            val operatorType: i_2 = if (elementObjectInfo == null) {
                if (elementClass == RealmAny::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (elementObjectInfo.a() == im0.d_2.EMBEDDED) {
                i_2.EMBEDDED_OBJECT
            } else {
                i_2.REALM_OBJECT
            }
            val managedList = o1_2.h(ret, ret.g.b(propertyName), elementClass, operatorType, false, false)
            // Assigning the same managed list to itself is a no-op
            if (newList is o0_2<*>) {
                val listPointer: LongPointerWrapper = newList.b
                val managedPtr: Long = managedList.b.ptr
                val otherPtr: Long = listPointer.ptr
                i0_2.a
                // Returning here keeps clear() from running when realm_equals finds newList to be
                // the stored list itself, which would leave nothing to copy.
                if (realmcJNI.realm_equals(managedPtr, otherPtr)) {
                    return
                }
            }
            managedList.clear()
            // size is read after clear(), so it is 0, and q inserts newList's elements from the
            // start.
            val size: Int = managedList.size
            managedList.c.q(size, newList, updatePolicy, cache)
        }
    }

    /**
     * Companion object of [DashboardSummarySlicedOrdersCountProperty] holding its shared instance
     */
    public companion object {
        /**
         * This is the shared instance. The descriptor names a getter that returns
         * io.realm.kotlin.types.RealmList.
         */
        @JvmField
        public val PROPERTY: DashboardSummarySlicedOrdersCountProperty =
                DashboardSummarySlicedOrdersCountProperty(DashboardSummaryRealmEntity::class
                .java, "slicedOrdersCount",
                "getSlicedOrdersCount()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
