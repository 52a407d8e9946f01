/*
 * Gives property-reference access to CategoryRealmEntity.nameTranslated, a dictionary with String
 * values. get returns the entity's getNameTranslated. set writes nameTranslatedField directly when
 * objectReference is null. When it is not null, set looks up the managed dictionary for the column
 * and stops if the assigned value is the same native dictionary. In every other case it empties
 * that dictionary and copies the new entries in with UpdatePolicy.ALL.
 */
package com.ecwid.android.data.categories.api.storage.objects

import realm.platform.d_2

import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realmcJNI

import java.util.LinkedHashMap

import jm0.e_2

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.KClass

import io.realm.kotlin.UpdatePolicy as h_2

import wl0.i_2
import wl0.n0_2
import wl0.o1_2

internal object NameTranslatedProperty : MutablePropertyReference1Impl(CategoryRealmEntity::class.java, "nameTranslated", "getNameTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0) {
    override fun get(receiver: Any): Any {
        return (receiver as CategoryRealmEntity).getNameTranslated()
    }

    @Suppress("invisible_reference", "invisible_member", "UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        val target = receiver as CategoryRealmEntity
        val newValue = value as e_2<String>?
        val mutableRealm = target.objectReference
        // An entity without objectReference simply keeps the given dictionary, null included, with
        // no copy made.
        if (mutableRealm == null) {
            target.nameTranslatedField = newValue
        } else {
            val updatePolicy = h_2.ALL
            val cache = LinkedHashMap<jm0.a_2, jm0.a_2>()
            val valueClass: KClass<*> = String::class
            val companion = d_2.b(valueClass)
            val propertyMetadata = mutableRealm.g.b("nameTranslated")
            val operatorType = if (companion == null) {
                if (valueClass == jm0.d_2::class) i_2.REALM_ANY else i_2.PRIMITIVE
            } else if (!ai.a_2.a(propertyMetadata, mutableRealm.d.n())) {
                i_2.REALM_OBJECT
            } else {
                i_2.EMBEDDED_OBJECT
            }
            val dictionary = o1_2.g(mutableRealm, propertyMetadata, valueClass, operatorType, false, false)

            // Nothing to do when the same managed dictionary is assigned again
            if (newValue is n0_2<*>) {
                val otherPointer = newValue.c
                val ownPtr = dictionary.c.ptr
                val otherPtr = otherPointer.ptr
                // initializes the interop class before the native call
                i0_2.a
                if (realmcJNI.realm_equals(ownPtr, otherPtr)) {
                    return
                }
            }
            // Clearing before the copy makes the result match the new value exactly, so old keys
            // are dropped. If the same dictionary had been passed in, clearing would also wipe the
            // source, so the pointer check above has to come first.
            dictionary.clear()
            dictionary.d.k(newValue, updatePolicy, cache)
        }
    }
}
