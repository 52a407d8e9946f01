/*
 * Gives get and set access to ProductRealmEntity.nameInsensitive, a String field according to the
 * getter signature, through a property reference object.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class NameInsensitiveProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).nameInsensitive
    }

    /**
     * Any receiver but a ProductRealmEntity throws on the cast. The value reaches the field via
     * uncheckedCast, which adds no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).nameInsensitive = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: NameInsensitiveProperty = NameInsensitiveProperty(
            ProductRealmEntity::class.java, "nameInsensitive", "getNameInsensitive()Ljava/lang/String;", 0
        )
    }
}
