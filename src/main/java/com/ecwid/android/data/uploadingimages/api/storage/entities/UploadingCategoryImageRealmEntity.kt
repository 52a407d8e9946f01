/*
 * Stores one category image record as an upload id, a category id and an image path, which
 * overrides the UploadingImageEntity property; the fields default to zero and an empty string.
 */
package com.ecwid.android.data.uploadingimages.api.storage.entities

import jm0.g_2

class UploadingCategoryImageRealmEntity() : g_2, UploadingImageEntity {

    var uploadId: Long = 0
    var categoryId: Long = 0
    override var imagePath: String = ""
}
