/*
 * Reads and writes the nullable String trackingNumberInsensitive of an AbandonedOrderRealmEntity
 * through a mutable property reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class TrackingNumberInsensitiveProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "trackingNumberInsensitive", "getTrackingNumberInsensitive()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).trackingNumberInsensitive
    /**
     * Stores a String or null as given; any other value type fails the cast with
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).trackingNumberInsensitive = value as String?
    }

    public companion object { public val property: TrackingNumberInsensitiveProperty = TrackingNumberInsensitiveProperty() }
}
