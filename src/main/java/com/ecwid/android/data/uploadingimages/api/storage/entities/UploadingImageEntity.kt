package com.ecwid.android.data.uploadingimages.api.storage.entities

import java.io.File

/**
 * A stored record of an image that is being uploaded: where the image file lies on the device.
 */
interface UploadingImageEntity {
    val imagePath: String?

    /** The image file; a missing path gives a file that does not exist. */
    fun file(): File = File(imagePath.orEmpty())

    companion object {
        /** The image file of a product image record. */
        @JvmStatic
        fun fromRealmEntity(entity: UploadingImageEntity): File = entity.file()

        /** The image file of any upload record. */
        @JvmStatic
        fun fromEntity(entity: UploadingImageEntity): File = entity.file()
    }
}
