/*
 * Mutable property reference for OrderRealmEntity.customerTaxId that reads and writes the value
 * directly after casting the receiver.
 */
package com.ecwid.android.data.orders.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomerTaxIdProperty : MutablePropertyReference1Impl(OrderRealmEntity::class.java, "customerTaxId", "getCustomerTaxId()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? {
        return (receiver as OrderRealmEntity).customerTaxId
    }

    /**
     * The cast is to a nullable String, so null clears the tax id and a non-String value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as OrderRealmEntity).customerTaxId = value as kotlin.String?
    }
}
