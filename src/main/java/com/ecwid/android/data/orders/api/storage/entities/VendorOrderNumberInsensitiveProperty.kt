/*
 * Property reference for OrderRealmEntity.vendorOrderNumberInsensitive whose getter reads the
 * native column itself and whose setter delegates to
 * OrderRealmEntity.setVendorOrderNumberInsensitive. For an entity with no realm reference, the
 * getter returns the backing field. Otherwise it resolves the column key, fills a realm_value_t
 * through realm_get_value, and returns null or the string held in that value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.orders.api.storage.entities

import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.ptr

object VendorOrderNumberInsensitiveProperty :
    MutablePropertyReference1Impl(OrderRealmEntity::class.java, "vendorOrderNumberInsensitive", "getVendorOrderNumberInsensitive()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        val orderRealmEntity = receiver as OrderRealmEntity
        val realm = orderRealmEntity.realmReference
        return if (realm == null) orderRealmEntity.vendorOrderNumberInsensitiveField else {
            val columnKey: Long = realm.g.b("vendorOrderNumberInsensitive").e()
            val realmValue = realm_value_t()
            // realm_get_value fills realmValue in place, so its type and string are read from the
            // same struct afterwards.
            realmcJNI.realm_get_value(realm.f.ptr, columnKey, realmValue.a, realmValue)
            // A null column value is read as a null string
            val isNull =
                realmcJNI.realm_value_t_type_get(realmValue.a, realmValue) == h0_2.RLM_TYPE_NULL.nativeValue
            if (isNull) null else realmcJNI.realm_value_t_string_get(realmValue.a, realmValue)
        }
    }

    /**
     * The value must be a String or null, or the cast throws before the shared setter is called.
     */
    override fun set(receiver: Any?, value: Any?) {
        OrderRealmEntity.setVendorOrderNumberInsensitive(
            receiver as OrderRealmEntity,
            value as String?
        )
    }
}
