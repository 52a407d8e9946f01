/*
 * Reflective handle for the non-null Long totalOrderCount of CustomerRealmEntity, read and written
 * through the entity's own property.
 */
package com.ecwid.android.data.customers.api.storage

import kotlin.jvm.internal.MutablePropertyReference1Impl

class TotalOrderCountProperty(
    owner: Class<*>?, name: String?, signature: String?, flags: Int
) : MutablePropertyReference1Impl(
    owner, name, signature, flags
) {
    override operator fun get(receiver: Any?): Any {
        return (receiver as CustomerRealmEntity).totalOrderCount
    }

    /**
     * Any Number is narrowed with toLong, so Int 12 gives 12L and Double 12.6 gives 12. A null
     * value throws at the !! check.
     */
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomerRealmEntity).totalOrderCount = (value as Number?)!!.toLong()
    }

    companion object {
        @JvmField
        val INSTANCE: TotalOrderCountProperty = TotalOrderCountProperty(
            CustomerRealmEntity::class.java,
            "totalOrderCount",
            "getTotalOrderCount()J",
            0
        )
    }
}
