package com.ecwid.android.data.uploadingimages.api.storage.entities

import io.realm.kotlin.types.RealmObject

/** An image of a product's combination (variation) that is waiting to be uploaded. */
public open class UploadingCombinationImageRealmEntity : RealmObject, UploadingImageEntity {
    var uploadId: Long = 0

    var productId: Long = 0

    var combinationId: Long = 0

    override var imagePath: String? = ""
}
