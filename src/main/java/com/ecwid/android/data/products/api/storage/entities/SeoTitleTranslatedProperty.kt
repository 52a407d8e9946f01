/*
 * Wraps ProductRealmEntity.seoTitleTranslated, a RealmDictionary by the getter signature, in a
 * reflective mutable reference exposed as a single companion instance.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SeoTitleTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).seoTitleTranslated
    }

    /**
     * Only a ProductRealmEntity receiver survives the cast. The value is assigned through
     * uncheckedCast, which adds no check itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).seoTitleTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SeoTitleTranslatedProperty = SeoTitleTranslatedProperty(
            ProductRealmEntity::class.java, "seoTitleTranslated",
            "getSeoTitleTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
