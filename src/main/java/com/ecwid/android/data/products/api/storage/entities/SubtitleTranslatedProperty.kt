/*
 * Gives reflective get and set access to ProductRealmEntity.subtitleTranslated, which the getter
 * signature declares as a RealmDictionary, through one shared reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SubtitleTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).subtitleTranslated
    }

    /**
     * Any receiver other than a ProductRealmEntity fails the cast. The dictionary is assigned
     * through uncheckedCast, which adds no check itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).subtitleTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SubtitleTranslatedProperty = SubtitleTranslatedProperty(
            ProductRealmEntity::class.java, "subtitleTranslated",
            "getSubtitleTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
