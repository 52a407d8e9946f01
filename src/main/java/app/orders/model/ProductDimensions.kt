/*
 * Length, width and height of a product; each may be null.
 */
package app.orders.model

data class ProductDimensions(
    val length: Double?,
    val width: Double?,
    val height: Double?
)
