/*
 * Exposes OrderItemRealmEntity's nullable Boolean isShippingRequired as a mutable property
 * reference. Its getter signature keeps the "is" prefix instead of "get", and the field is read
 * and written directly.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ShippingRequiredProperty : MutablePropertyReference1Impl(
    OrderItemRealmEntity::class.java,
    "isShippingRequired",
    "isShippingRequired()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderItemRealmEntity).`isShippingRequired`
    }

    /**
     * Null is kept, but a non-Boolean value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderItemRealmEntity).`isShippingRequired` =
            value as Boolean?
    }
}
