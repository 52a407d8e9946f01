package app.productimage

/** Posted when an image of a product starts uploading, with the id that the upload gave the image. */
data class ProductImageUploadStartedEvent(val productId: Long, val imageId: Long)
