/*
 * Reads and writes the nullable String paymentParams of an AbandonedOrderRealmEntity through a
 * mutable property reference on an untyped receiver.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class PaymentParamsProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "paymentParams", "getPaymentParams()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).paymentParams
    /**
     * The value is stored as given, with no parsing; only a String or null passes the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).paymentParams = value as String?
    }

    public companion object { public val property: PaymentParamsProperty = PaymentParamsProperty() }
}
