/*
 * Holds the cover image file whose upload failed, compared by value.
 */
package app.product.video

import java.io.File

data class CoverImageUploadingError(@JvmField val coverImage: File)
