/*
 * Provides a reflective mutable reference to ProductRealmEntity.productId, a primitive long
 * according to the getter signature ending in J.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class ProductIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).productId
    }

    /**
     * Any Number goes through toLong, so Int 5 stores 5L and Double 3.9 stores 3. A null or
     * non-Number value fails the cast.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).productId = (value as Number).toLong()
    }

    companion object {
        @JvmField
        public val instance: ProductIdProperty = ProductIdProperty(
            ProductRealmEntity::class.java, "productId", "getProductId()J", 0
        )
    }
}
