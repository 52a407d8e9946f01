/*
 * Provides a reflective mutable reference to ProductRealmEntity.descriptionInsensitive, which the
 * getter signature declares as a String, read and written through get and set.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class DescriptionInsensitiveProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).descriptionInsensitive
    }

    /**
     * The receiver cast throws for anything but a ProductRealmEntity. uncheckedCast performs no
     * check, so the value is taken as the field's type.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).descriptionInsensitive = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: DescriptionInsensitiveProperty = DescriptionInsensitiveProperty(
            ProductRealmEntity::class.java, "descriptionInsensitive", "getDescriptionInsensitive()Ljava/lang/String;", 0
        )
    }
}
