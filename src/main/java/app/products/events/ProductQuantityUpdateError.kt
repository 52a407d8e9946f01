/*
 * Carries the product ID and the failure from a quantity update.
 */
package app.products.events

data class ProductQuantityUpdateError(val productId: Long, val error: Throwable)
