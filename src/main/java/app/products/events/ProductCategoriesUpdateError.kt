/*
 * Carries the product ID and the failure from a category update.
 */
package app.products.events

data class ProductCategoriesUpdateError(val productId: Long, val error: Throwable)
