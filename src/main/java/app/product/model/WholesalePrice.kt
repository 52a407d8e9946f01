/*
 * A quantity paired with a price that may be null.
 */
package app.product.model

data class WholesalePrice(@JvmField val quantity: Long, @JvmField val price: Double?)
