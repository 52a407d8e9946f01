/*
 * Provides a reflective mutable reference to ProductRealmEntity.media, whose getter signature
 * declares a RealmList, with one shared instance held in the companion.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class MediaProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).media
    }

    /**
     * Only a ProductRealmEntity receiver passes the cast. The value is handed to the field through
     * uncheckedCast, which checks nothing itself.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).media = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: MediaProperty = MediaProperty(
            ProductRealmEntity::class.java, "media", "getMedia()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
