package app.product.model

/**
 * price is nullable, so a quantity can exist here without a price.
 */
data class WholesalePrice(val quantity: Long, val price: Double?)
