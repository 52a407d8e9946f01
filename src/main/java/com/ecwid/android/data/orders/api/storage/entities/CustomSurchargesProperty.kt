/*
 * Gives reflective get/set access to the customSurcharges list of an OrderRealmEntity. Reading
 * casts the receiver and returns its list. Writing depends on whether the entity is managed. If it
 * is not, the list goes into the plain field. If it is, the code resolves the stored list by its
 * property key, returns early when the source is that same native list, and otherwise clears it
 * and inserts every element from the source.
 */
package com.ecwid.android.data.orders.api.storage.entities

import com.ecwid.android.data.adandonedcarts.api.storage.entities.CustomSurchargeRealmEntity
import core.CollectionOperatorKind
import core.ManagedList
import core.ObjectHelper
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import realm.platform.RealmClassLookup
import policy.UpdateMode
import app.schema.ObjectType
import kotlin.jvm.internal.MutablePropertyReference1Impl
import java.util.LinkedHashMap
import io.realm.kotlin.internal.interop.a
import wl0.ptr

class CustomSurchargesProperty(
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(ownerClass, name, signature, flags) { // kotlin.reflect.KProperty1
    /**
     * A receiver that is not an OrderRealmEntity throws ClassCastException here.
     */
    public override fun get(`receiver`: Any?): Any? = (`receiver` as OrderRealmEntity).customSurcharges

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    public override fun set(`receiver`: Any?, `value`: Any?) {
        val entity = `receiver` as OrderRealmEntity
        val list = `value` as RealmList<CustomSurchargeRealmEntity>
        // A null objectReference marks the entity as unmanaged.
        val reference = entity.objectReference
        if (reference == null) {
            // Unmanaged object: keep the list in the plain field
            entity.customSurchargesField = list
        } else {
            val updatePolicy = UpdateMode.ALL
            val cache = LinkedHashMap<BaseRealmObject, BaseRealmObject>()
            val elementClass = CustomSurchargeRealmEntity::class
            val companion = RealmClassLookup.companionOrNull(elementClass)
            // With no companion, the element is either RealmAny or a primitive. With a companion,
            // its classKind separates embedded objects from ordinary ones.
            val operatorKind = if (companion == null) {
                if (elementClass == RealmAny::class) CollectionOperatorKind.REALM_ANY else CollectionOperatorKind.PRIMITIVE
            } else {
                if (companion.classKind() == ObjectType.EMBEDDED) CollectionOperatorKind.EMBEDDED_OBJECT else CollectionOperatorKind.REALM_OBJECT
            }
            val managedList = ObjectHelper.getListByKey(
                reference,
                reference.metadata.propertyKey("customSurcharges"),
                elementClass,
                operatorKind,
                false,
                false
            )
            // Only a managed source has a native pointer to compare, so unmanaged lists always
            // take the clear-and-insert path.
            if (list is ManagedList<*>) {
                val otherPointer: LongPointerWrapper = list.nativePointer
                val ownPtr = managedList.nativePointer.ptr
                val otherPtr = otherPointer.ptr
                // static read triggers class initialization before the JNI call
                i0_2.a
                // Assigning the same managed list to itself is a no-op
                if (realmcJNI.realm_equals(ownPtr, otherPtr)) {
                    return
                }
            }
            // The equality check must come first, because clearing a list that is also the source
            // would empty the source before the copy. After the clear, size is 0, so insertAll
            // starts at index 0 and no old surcharges remain.
            managedList.clear()
            val size = managedList.size
            managedList.operator.insertAll(size, list, updatePolicy, cache)
        }
    }

    companion object {
        /**
         * INSTANCE is the shared handle, bound to OrderRealmEntity and the customSurcharges getter
         * signature.
         */
        @JvmField
        val INSTANCE = CustomSurchargesProperty(
            OrderRealmEntity::class.java,
            "customSurcharges",
            "getCustomSurcharges()Lio/realm/kotlin/types/RealmList;",
            0
        )
    }
}
