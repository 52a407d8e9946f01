/*
 * Reads and writes the nullable String additionalInfoInsensitive of an AbandonedOrderRealmEntity
 * through the generic mutable property-reference interface, so code holding only an untyped
 * receiver can reach it.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class AdditionalInfoInsensitiveProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "additionalInfoInsensitive", "getAdditionalInfoInsensitive()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).additionalInfoInsensitive
    /**
     * Only a String or null is accepted here; any other value type fails the cast with
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).additionalInfoInsensitive = value as String?
    }

    public companion object { public val property: AdditionalInfoInsensitiveProperty = AdditionalInfoInsensitiveProperty() }
}
