/*
 * Exposes ProductRealmEntity.options, a RealmList by its getter signature, for reflective get and
 * set through one shared reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class OptionsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).options
    }

    /**
     * A receiver that is not a ProductRealmEntity fails the cast. uncheckedCast lets the value
     * through without checking it itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).options = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: OptionsProperty = OptionsProperty(
            ProductRealmEntity::class.java, "options", "getOptions()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
