/*
 * Kotlin property reference to OrderCouponDescriptionRealmEntity.codeInsensitive whose get and set
 * cast the receiver to that entity, so any other receiver type throws ClassCastException.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CodeInsensitiveProperty : MutablePropertyReference1Impl(
        OrderCouponDescriptionRealmEntity::class.java,
        "codeInsensitive",
        "getCodeInsensitive()Ljava/lang/String;",
        0
    ) {
    override fun get(receiver: Any?): Any? =
        (receiver as OrderCouponDescriptionRealmEntity).codeInsensitive

    /**
     * Null is accepted because the value is cast to String?.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderCouponDescriptionRealmEntity).codeInsensitive = value as String?
    }
}
