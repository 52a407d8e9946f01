/*
 * Gives DashboardSummaryRealmEntity's slicedSalesSum, a list of Double, a mutable property
 * reference. When `$realm$objectReference` is null, the entity is unmanaged, and get and set work
 * on the _slicedSalesSum field. Otherwise, both obtain a list handle from o1_2.h for the property
 * looked up by name, with an operator type chosen from the element class. A managed set replaces
 * the stored contents by clearing the list and copying the new elements in.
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
 * Mutable property reference to `slicedSalesSum`; reads and writes go through the Realm
 * object once the entity is managed.
 * @see DashboardSummaryRealmEntity.slicedSalesSum
 */
public class DashboardSummarySlicedSalesSumProperty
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
            entity._slicedSalesSum
        }
        else {
            val elementClass = Double::class
            val elementObjectInfo = d_2.b(elementClass)
            // The element class picks the operator type. No object info gives REALM_ANY only for
            // RealmAny, otherwise PRIMITIVE. EMBEDDED info gives EMBEDDED_OBJECT, and other info
            // gives REALM_OBJECT. So Double::class without info gives PRIMITIVE.
            val operatorType: i_2 = if (elementObjectInfo == null) {
                if (elementClass == RealmAny::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (elementObjectInfo.a() == im0.d_2.EMBEDDED) {
                i_2.EMBEDDED_OBJECT
            } else {
                i_2.REALM_OBJECT
            }
            // The handle from o1_2.h is returned as is, without copying elements.
            o1_2.h(ret, ret.g.b("slicedSalesSum"), elementClass, operatorType, false, false)
        }
    }

    public override fun set(receiver: Any?, value: Any?) {
        val entity: DashboardSummaryRealmEntity = receiver as DashboardSummaryRealmEntity
        // The cast is unchecked for the element type, and a null value is let through.
        val newList: RealmList<Double?>? = value as RealmList<Double?>?
        val ret = entity.`$realm$objectReference`
        if (ret == null) {
            entity._slicedSalesSum = newList
        }
        else {
            val propertyName : String = "slicedSalesSum"
            val updatePolicy: h_2 = h_2.ALL
            // A new cache is created on each set and handed to q with UpdatePolicy.ALL.
            val cache = LinkedHashMap<a_2, a_2>()
            val elementClass = Double::class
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
                // When realm_equals matches the two pointers, newList is the stored list.
                // Returning early stops clear() from emptying the very list that would be copied
                // from.
                if (realmcJNI.realm_equals(managedPtr, otherPtr)) {
                    return
                }
            }
            managedList.clear()
            // Because size is read after clear(), it is 0, so the copy starts at the front of the
            // emptied list.
            val size: Int = managedList.size
            managedList.c.q(size, newList, updatePolicy, cache)
        }
    }

    /**
     * Companion object of [DashboardSummarySlicedSalesSumProperty] holding its shared instance
     */
    public companion object {
        /**
         * This is the shared instance. Its descriptor names a getter returning
         * io.realm.kotlin.types.RealmList.
         */
        @JvmField
        public val PROPERTY: DashboardSummarySlicedSalesSumProperty =
                DashboardSummarySlicedSalesSumProperty(DashboardSummaryRealmEntity::class.java,
                "slicedSalesSum", "getSlicedSalesSum()Lio/realm/kotlin/types/RealmList;", 0)
    }
}
