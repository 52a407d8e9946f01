/*
 * Stores one product media image in Realm with its type, main flag, sort order and optional image
 * data reference; deleting it first cascades into that reference, then removes the entry itself.
 */
package com.ecwid.android.data.products.api.storage.entities

import cascade.deleteCascade
import entity.RealmEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmObject

public class ProductMediaImageRealmEntity : RealmObject, RealmEntity {
    public var id: String = "0"

    public var type: String = "IMAGE"

    public var isMain: Boolean = false

    public var orderBy: Int = 0

    /**
     * Nullable; it is handed to deleteCascade even when unset.
     */
    public var imageData: ImageDataReferenceRealmEntity? = null

    override fun deleteCascadeFromRealm(mutableRealm: MutableRealm) {
        // Remove the referenced image data before the media entry itself.
        deleteCascade(mutableRealm, imageData)
        mutableRealm.delete(this)
    }
}
