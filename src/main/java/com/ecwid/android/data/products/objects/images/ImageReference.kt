package com.ecwid.android.data.products.objects.images

import java.io.Serializable

/**
 * The URLs of one stored image (a category's or a variation's), from the smallest thumbnail to the original, with
 * the image's id where the server gives one.
 */
data class ImageReference(
    val smallThumbnailUrl: String?,
    val thumbnailUrl: String?,
    val hdThumbnailUrl: String?,
    val imageUrl: String?,
    val originalImageUrl: String?,
    private val imageId: String?,
    val isMain: Boolean,
) : Serializable {

    /** The image's id, or its URL where the server gives none (a variation's image has only its URLs). */
    val id: String?
        get() = imageId ?: url

    /** The largest URL the image has, or null when it has none. */
    val url: String?
        get() = originalImageUrl ?: imageUrl ?: hdThumbnailUrl ?: thumbnailUrl ?: smallThumbnailUrl
}
