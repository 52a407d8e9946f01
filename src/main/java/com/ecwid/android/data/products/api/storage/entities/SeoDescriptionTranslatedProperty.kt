/*
 * Lets code holding an untyped receiver read and replace
 * ProductRealmEntity.seoDescriptionTranslated, which the getter signature declares as a
 * RealmDictionary.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SeoDescriptionTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).seoDescriptionTranslated
    }

    /**
     * The receiver is cast to ProductRealmEntity and throws on a mismatch. The new dictionary goes
     * through uncheckedCast, which performs no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).seoDescriptionTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SeoDescriptionTranslatedProperty = SeoDescriptionTranslatedProperty(
            ProductRealmEntity::class.java, "seoDescriptionTranslated",
            "getSeoDescriptionTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
