/*
 * Gives get and set access to the tableRatesBasedOn field of ProfileShippingOptionRealmEntity
 * through a mutable property reference with Any? arguments.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TableRatesBasedOnProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver of another class throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).tableRatesBasedOn
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Null or any String is stored unchanged; a value that is not a String throws before
        // assignment.
        val v = value as String?
        obj.tableRatesBasedOn = v
    }
    companion object {
        val property = TableRatesBasedOnProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "tableRatesBasedOn",
            signature = "getTableRatesBasedOn()Ljava/lang/String;",
            flags = 0
        )
    }
}
