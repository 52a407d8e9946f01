/*
 * Wraps ProductRealmEntity.nameTranslated, which the getter signature declares as a
 * RealmDictionary, in a mutable property reference for reflective reads and writes.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class NameTranslatedProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).nameTranslated
    }

    /**
     * The receiver cast throws for any type other than ProductRealmEntity. The dictionary is
     * assigned through uncheckedCast, and that helper performs no check.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).nameTranslated = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: NameTranslatedProperty = NameTranslatedProperty(
            ProductRealmEntity::class.java, "nameTranslated",
            "getNameTranslated()Lio/realm/kotlin/types/RealmDictionary;", 0
        )
    }
}
