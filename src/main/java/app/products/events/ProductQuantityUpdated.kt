/*
 * Carries the product ID with the product details after a quantity change.
 */
package app.products.events

import app.product.model.ProductDetails

data class ProductQuantityUpdated(val productId: Long, val details: ProductDetails)
