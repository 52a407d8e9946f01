/*
 * Saves a newly saved image file as a pending file for the current product, then passes its path
 * and event type to the gallery config.
 */
package com.ecwid.android.ui.product.gallery

import java.io.File

class ImageSavedCallback(private val fragment: ProductGalleryFragment): (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        val file = first as File
        val eventType = second as String?

        with(fragment.presenter) {
            val productId = fragment.getProductId()
            val itemsCount = fragment.uploadingImagesAdapter.itemCount
            val hasUploads = galleryState?.uploadingImages?.images?.isNotEmpty() ?: false

            // Because && binds tighter than ||, the flag is false whenever the adapter has items.
            // With an empty adapter it is false only when a cover exists and nothing is uploading,
            // so an empty adapter with no cover gives true.
            if ((galleryState?.hasCoverImage == true) && !hasUploads || itemsCount > 0) {
                productStore.putPendingFile(productId, file, false)
            } else {
                productStore.putPendingFile(productId, file, true)
            }

            galleryConfig.onImageSaved(file.path, eventType)
        }
    }
}
