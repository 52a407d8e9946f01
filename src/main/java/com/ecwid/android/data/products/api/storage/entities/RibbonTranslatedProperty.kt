/*
 * Exposes ProductRealmEntity.ribbonTranslated, declared as a RealmDictionary by its getter
 * signature, as a mutable property reference with one shared instance.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class RibbonTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).ribbonTranslated
    }

    /**
     * Unlike the ribbon setter, this one casts the value with uncheckedCast, which checks nothing
     * itself. A receiver that is not a ProductRealmEntity still throws.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).ribbonTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: RibbonTranslatedProperty = RibbonTranslatedProperty(
            ProductRealmEntity::class.java, "ribbonTranslated",
            "getRibbonTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
