/*
 * Realm-stored record tying an image path to an upload id, a product id and a cover-image flag.
 */
package com.ecwid.android.data.uploadingimages.api.storage.entities

import io.realm.kotlin.types.RealmObject

public open class UploadingProductImageRealmEntity: RealmObject, UploadingImageEntity {
    var uploadId: Long = 0

    var productId: Long = 0

    var isCoverImage: Boolean = false

    /**
     * Nullable path from UploadingImageEntity; it starts as an empty string, not null.
     */
    override var imagePath: String? = ""
}
