/*
 * Exposes ProductRealmEntity.subtitle, a String by its getter signature, for reflective reads and
 * writes through a shared property reference.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class SubtitleProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).subtitle
    }

    /**
     * The receiver cast throws for other types. The value is assigned via uncheckedCast, which
     * performs no check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).subtitle = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: SubtitleProperty = SubtitleProperty(
            ProductRealmEntity::class.java, "subtitle", "getSubtitle()Ljava/lang/String;", 0
        )
    }
}
