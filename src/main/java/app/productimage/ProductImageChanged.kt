package app.productimage

import app.product.model.ProductDetails

/**
 * Pairs a product id and details with whether the image is its cover.
 */
data class ProductImageChanged(
    val productId: Long,
    val productDetails: ProductDetails,
    val isCoverImage: Boolean,
)
