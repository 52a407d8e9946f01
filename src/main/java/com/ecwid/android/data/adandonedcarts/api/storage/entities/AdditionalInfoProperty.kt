/*
 * Exposes the nullable String additionalInfo of an AbandonedOrderRealmEntity as a mutable property
 * reference that reads and writes it on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class AdditionalInfoProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "additionalInfo", "getAdditionalInfo()Ljava/lang/String;", 0) {
    /**
     * A receiver that is not an AbandonedOrderRealmEntity throws ClassCastException here, and the
     * same holds in set.
     */
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).additionalInfo
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).additionalInfo = value as String?
    }

    public companion object { public val property: AdditionalInfoProperty = AdditionalInfoProperty() }
}
