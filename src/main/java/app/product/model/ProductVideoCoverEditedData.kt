/*
 * Holds the image file chosen as a product video's cover.
 */
package app.product.model

import java.io.File

data class ProductVideoCoverEditedData(
    val coverImageFile: File
)
