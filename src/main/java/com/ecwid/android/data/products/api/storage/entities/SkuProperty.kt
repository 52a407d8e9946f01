/*
 * Provides a reflective mutable reference to ProductRealmEntity.sku, a String according to the
 * getter signature, kept as one shared instance.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SkuProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).sku
    }

    /**
     * A receiver that is not a ProductRealmEntity fails the cast. uncheckedCast hands the value to
     * the field without a check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).sku = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SkuProperty = SkuProperty(
            ProductRealmEntity::class.java, "sku", "getSku()Ljava/lang/String;", 0
        )
    }
}
