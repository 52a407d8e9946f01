/*
 * Value object holding only the id of a cart whose placement failed.
 */
package app.cart2

data class AbandonedCartPlaceError(
    val cartId: String,
)
