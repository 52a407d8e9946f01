/*
 * Property reference for OrderRealmEntity.needUpdate whose setter writes the Boolean into
 * needUpdateField, or, when the entity has a realm reference, directly into its native column. On
 * the managed path, the setter resolves the column key for "needUpdate" and refuses the write if
 * that column is the class's primary key. It then converts the value into a realm_value_t, calls
 * realm_set_value, and disposes of the converter in a finally block. The getter only reads the
 * property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.orders.api.storage.entities

import realm.schema.f_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import wl0.u1_2
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.c
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.ptr

object NeedUpdateProperty :
    MutablePropertyReference1Impl(OrderRealmEntity::class.java, "needUpdate", "getNeedUpdate()Z", 0)
{
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).needUpdate
    }

    override fun set(receiver: Any?, value: Any?) {
        val entity = receiver as OrderRealmEntity
        // needUpdate is non-nullable, so a null value makes this cast throw before any write.
        val needUpdate = value as kotlin.Boolean
        val realm: u1_2? = entity.realmReference
        // Without a realm reference, only the backing field is set and no native call is made.
        if (realm == null) {
            entity.needUpdateField = needUpdate
        } else {
            realm.b()
            // This Long column key is both passed to realm_set_value and compared with the primary
            // key column below.
            val realmClassColumnKey: Long = realm.g.b("needUpdate").e()
            val primaryKeyProperty: f_2? = realm.g.e()
            // This is null when the class declares no primary key, and the guard below is then
            // skipped.
            val primaryKeyColumnKey: o_2? =
                if (primaryKeyProperty != null) o_2(
                    primaryKeyProperty.e()
                ) else null
            // The primary key of a managed object must not be changed
            if (primaryKeyColumnKey != null && o_2.a(realmClassColumnKey, primaryKeyColumnKey)) {
                val primaryKeyName: String =
                    realm.g.c(primaryKeyColumnKey.a).name
                // The message quotes the property name looked up from the primary key column, so
                // it names the offending property.
                throw IllegalArgumentException("Cannot update primary key property '" + realm.b + "." + primaryKeyName + "'")
            } else {
                // A new converter is created for each write and is used only within the try block
                // below.
                val valueConverter = k_2()
                val realmPointer: LongPointerWrapper = realm.f
                try {
                if ((needUpdate as Any) is ByteArray) {
                    val value1: realm_value_t =
                        valueConverter.c(needUpdate as Any as kotlin.ByteArray)
                    realmcJNI.realm_set_value(
                        realmPointer.ptr,
                        realmClassColumnKey,
                        value1.a,
                        value1,
                        false
                    )
                } else {
                    val value1: realm_value_t = valueConverter.b(needUpdate)
                    realmcJNI.realm_set_value(
                        realmPointer.ptr,
                        realmClassColumnKey,
                        value1.a,
                        value1,
                        false
                    )
                }
                } finally {
                    // This call runs whether or not realm_set_value returns normally.
                    valueConverter.g()
                }
                // The managed path ends here, and needUpdateField is left unchanged.
                return
            }
        }
    }
}
