package app.productimage

import app.product.model.ProductDetails

/**
 * Pairs a product id and details with whether the deleted image was the cover.
 */
data class ProductImageDeleted(
    val productId: Long,
    val productDetails: ProductDetails,
    val isCoverImage: Boolean,
)
