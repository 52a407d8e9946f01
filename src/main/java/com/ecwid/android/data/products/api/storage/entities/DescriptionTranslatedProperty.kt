/*
 * Lets code read and replace ProductRealmEntity.descriptionTranslated reflectively. The getter
 * signature given to the shared instance declares its type as a RealmDictionary.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class DescriptionTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).descriptionTranslated
    }

    /**
     * A receiver other than a ProductRealmEntity fails the cast. The dictionary value is assigned
     * via uncheckedCast, which does no check itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).descriptionTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: DescriptionTranslatedProperty = DescriptionTranslatedProperty(
            ProductRealmEntity::class.java, "descriptionTranslated",
            "getDescriptionTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
