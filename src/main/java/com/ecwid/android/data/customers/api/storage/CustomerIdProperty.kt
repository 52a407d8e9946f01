/*
 * Reflective handle for the non-null Long customerId of CustomerRealmEntity, read and written
 * through the entity's own property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class CustomerIdProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any {
        return (receiver as CustomerRealmEntity).customerId
    }

    /**
     * Any Number is accepted and narrowed with toLong, so Int 7 becomes 7L and Double 7.9 becomes
     * 7. A null value throws at the !! check.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).customerId = (value as Number?)!!.toLong()
    }

    companion object {
        @JvmField
        val INSTANCE: CustomerIdProperty = CustomerIdProperty(
            CustomerRealmEntity::class.java,
            "customerId",
            "getCustomerId()J",
            0
        )
    }
}
