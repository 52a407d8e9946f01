/*
 * Maps an abandoned cart to its cartId, typed as Any.
 */
package app.util3

import app.prilera.AbandonedCart

object FieldExtractor : (AbandonedCart) -> Any {
    override fun invoke(cart: AbandonedCart): Any {
        return cart.cartId as Any
    }
}
