/*
 * Wraps ProductRealmEntity.videos, a RealmList by its getter signature, in a mutable property
 * reference that works through an untyped receiver.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class VideosProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).videos
    }

    /**
     * The cast throws unless the receiver is a ProductRealmEntity. uncheckedCast passes the value
     * on without checking it.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).videos = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: VideosProperty = VideosProperty(
            ProductRealmEntity::class.java, "videos", "getVideos()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
