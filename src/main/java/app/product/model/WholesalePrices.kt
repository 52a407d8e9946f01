/*
 * A product's base price together with its list of quantity and price entries.
 */
package app.product.model

data class WholesalePrices(val productId: Long, val productPrice: Double, val items: List<WholesalePrice>)
