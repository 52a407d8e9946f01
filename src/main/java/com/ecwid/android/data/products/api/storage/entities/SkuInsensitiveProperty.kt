/*
 * Provides get and set on ProductRealmEntity.skuInsensitive, a String field according to the
 * getter signature, through a shared mutable property reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SkuInsensitiveProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).skuInsensitive
    }

    /**
     * Throws if the receiver is not a ProductRealmEntity. The value passes through uncheckedCast,
     * which does not check it.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).skuInsensitive = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SkuInsensitiveProperty = SkuInsensitiveProperty(
            ProductRealmEntity::class.java, "skuInsensitive", "getSkuInsensitive()Ljava/lang/String;", 0
        )
    }
}
