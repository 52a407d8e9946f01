/*
 * Reads and writes the orderBy field of ProfileShippingOptionRealmEntity through a mutable
 * property reference that takes Any? values.
 */
package com.ecwid.android.accountsettings.storage.entity

import kotlin.jvm.internal.MutablePropertyReference1Impl

class OrderByProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? = (receiver as ProfileShippingOptionRealmEntity).orderBy
    override fun set(receiver: Any?, value: Any?) {
        val obj = receiver as ProfileShippingOptionRealmEntity
        // Only a Long or null passes: the Int 3 throws ClassCastException, while 3L is stored.
        val v = value as Long?
        obj.orderBy = v
    }
    companion object {
        /**
         * The descriptor gives a getter returning a boxed java.lang.Long.
         */
        val property = OrderByProperty(
            owner = ProfileShippingOptionRealmEntity::class.java,
            name = "orderBy",
            signature = "getOrderBy()Ljava/lang/Long;",
            flags = 0
        )
    }
}
