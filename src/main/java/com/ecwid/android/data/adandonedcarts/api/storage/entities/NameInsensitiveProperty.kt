/*
 * Property references for the nullable nameInsensitive of OrderCouponDescriptionRealmEntity and of
 * OrderItemRealmEntity. The coupon version reads and writes the Kotlin property directly. The
 * OrderItem version reads the Kotlin field when the object has no realm reference, and otherwise
 * reads the stored value through Realm's native interop calls, turning a native null into Kotlin
 * null. The file-wide suppression lets this code reach internal interop declarations that would
 * otherwise be invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.internal.interop.ValueType as h0_2
import io.realm.kotlin.internal.interop.i0_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import wl0.u1_2
import io.realm.kotlin.internal.interop.a
import io.realm.kotlin.internal.interop.b
import io.realm.kotlin.internal.interop.e
import io.realm.kotlin.internal.interop.f
import io.realm.kotlin.internal.interop.g
import wl0.ptr

object NameInsensitiveProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "nameInsensitive",
        "getNameInsensitive()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).nameInsensitive

    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).nameInsensitive = value as String?
    }

    /**
     * OrderItemRealmEntity's nameInsensitive. Managed reads fetch it natively by property key. set always assigns through the
     * Kotlin property.
     */
    object OrderItem : MutablePropertyReference1Impl(
        OrderItemRealmEntity::class.java,
        "nameInsensitive",
        "getNameInsensitive()Ljava/lang/String;",
        0
    ) {
        override fun get(receiver: Any?): Any? {
            val obj: OrderItemRealmEntity =
                receiver as OrderItemRealmEntity
            val realmObjectReference: u1_2<*>? =
                obj.`realmReference`
            // With no realm reference the value lives only in the Kotlin field, so it is returned
            // as is.
            if (realmObjectReference == null) {
                return obj.`nameInsensitive`
            } else {
                val propertyKey: Long =
                    realmObjectReference.g.b("nameInsensitive").e()
                // Fresh native value holder that realm_get_value fills in for the looked-up
                // property key.
                val retVal: realm_value_t =
                    realm_value_t()
                // initializes the interop class before the JNI call
                i0_2.a
                realmcJNI.realm_get_value(
                    realmObjectReference.f.ptr,
                    propertyKey,
                    retVal.a,
                    retVal
                )
                // A stored null reports RLM_TYPE_NULL and becomes Kotlin null; any other type is
                // read out as a string.
                return if (realmcJNI.realm_value_t_type_get(retVal.a, retVal) == h0_2.RLM_TYPE_NULL.nativeValue) {
                    null
                } else {
                    realmcJNI.realm_value_t_string_get(
                        retVal.a,
                        retVal
                    )
                }
            }

        }

        override fun set(receiver: Any?, value: Any?) {
            val obj: OrderItemRealmEntity =
                receiver as OrderItemRealmEntity
            // Null is accepted; a non-String value throws ClassCastException.
            val newValue: String? = value as String?
            obj.`nameInsensitive` = newValue
        }
    }
}
