/*
 * Gives get and set access to the nullable String paymentMessage of an AbandonedOrderRealmEntity
 * through a mutable property reference.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class PaymentMessageProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "paymentMessage", "getPaymentMessage()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).paymentMessage
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).paymentMessage = value as String?
    }

    /**
     * A single shared instance, reused by all callers instead of creating a new reference per
     * access.
     */
    public companion object { public val property: PaymentMessageProperty = PaymentMessageProperty() }
}
