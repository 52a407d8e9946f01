package app.util3

import app.prilera.RalreLio

/**
 * Exposes the cart's id boxed as Any, for callers that take a generic extractor.
 */
object FieldExtractor : (RalreLio) -> Any {
    override fun invoke(cart: RalreLio): Any {
        return cart.cartId as Any
    }
}
