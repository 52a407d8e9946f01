/*
 * Wraps the productId field of a ReviewRealmEntity as a mutable property reference, shared through
 * a single static instance.
 */
package com.ecwid.android.data.productreviews.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

class ProductIdProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ReviewRealmEntity).productId
    }

    /**
     * Any Number is converted with toLong, so an Int 42 is stored as 42L and a Float 1.5 as 1.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReviewRealmEntity).productId = (value as Number).toLong()
    }

    companion object {
        @JvmField
        val instance: ProductIdProperty = ProductIdProperty(
            ReviewRealmEntity::class.java,
            "productId",
            "getProductId()J",
            0
        )
    }
}
