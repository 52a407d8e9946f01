/*
 * Exposes ProductRealmEntity.attributes as a reflective mutable property reference, so code that
 * holds only an untyped receiver can read or replace that list.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class AttributesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).attributes
    }

    /**
     * The receiver must be a ProductRealmEntity or the cast throws. The value passes through
     * uncheckedCast, which does no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).attributes = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: AttributesProperty = AttributesProperty(
            ProductRealmEntity::class.java, "attributes", "getAttributes()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
