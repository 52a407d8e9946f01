/*
 * Exposes ProductRealmEntity.files, a RealmList by its getter signature, as a mutable property
 * reference that works with an untyped receiver.
 */
package com.ecwid.android.data.products.api.storage.entities

import kotlin.jvm.internal.MutablePropertyReference1Impl

public class FilesProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    
    
    public override fun `get`(receiver: Any?): Any? {
        return (receiver as ProductRealmEntity).files
    }

    /**
     * Casting the receiver throws unless it is a ProductRealmEntity. The value passes through
     * uncheckedCast without a check of its own.
     */
    public override fun `set`(receiver: Any?, `value`: Any?): Unit {
        (receiver as ProductRealmEntity).files = value.uncheckedCast()
    }

    companion object {
        @JvmField
        public val instance: FilesProperty = FilesProperty(
            ProductRealmEntity::class.java, "files", "getFiles()Lio/realm/kotlin/types/RealmList;", 0
        )
    }
}
