/*
 * Reads and writes the nullable String paymentMessageInsensitive of an AbandonedOrderRealmEntity
 * through a mutable property reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The name and getter signature given to the base class must stay in step with the entity's
 * paymentMessageInsensitive getter.
 */
public class PaymentMessageInsensitiveProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "paymentMessageInsensitive", "getPaymentMessageInsensitive()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).paymentMessageInsensitive
    /**
     * Accepts a String or null; other types fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).paymentMessageInsensitive = value as String?
    }

    public companion object { public val property: PaymentMessageInsensitiveProperty = PaymentMessageInsensitiveProperty() }
}
