/*
 * Exposes the Double totalWithoutTax of an AbandonedOrderRealmEntity as a mutable property
 * reference for generic reads and writes.
 */
package com.ecwid.android.data.adandonedcarts.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class TotalWithoutTaxProperty : MutablePropertyReference1Impl(AbandonedOrderRealmEntity::class.java, "totalWithoutTax", "getTotalWithoutTax()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AbandonedOrderRealmEntity).totalWithoutTax
    /**
     * Accepts any Number and stores its Double value, so a Long 12 becomes 12.0; null fails the
     * cast because the field is non-null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AbandonedOrderRealmEntity).totalWithoutTax = (value as Number).toDouble()
    }

    public companion object { public val property: TotalWithoutTaxProperty = TotalWithoutTaxProperty() }
}
