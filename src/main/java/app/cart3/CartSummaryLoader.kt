/*
 * Builds a summary event for one cart from local storage alone. It combines the stored cart with
 * its total quantity, total amount and per-key tax totals. Each figure comes from its own
 * LegacyRealm user-realm read. A missing cart or value stays null and goes into the event as it
 * is.
 */
package app.cart3

import app.prilera.AbandonedCart
import app.prilera.AbandonedCartLoadedEvent as CartSummary
import app.prilera.ItemsTaxes
import app.realm2.LegacyRealm
import app.stats.AbandonedCartsStorage
import app.stats.TaxTotalsLambda
import app.stats.TotalAmountLambda
import app.stats.TotalQuantityLambda
import kotlin.jvm.optionals.getOrNull

/**
 * Loads the summary data of a single cart.
 */
internal class CartSummaryLoader(
    private val repository: CartRepository,
    private val cartId: String,
) : () -> CartSummary {
    override fun invoke(): CartSummary {
        val storage: AbandonedCartsStorage = repository.cartStorage

        val cart: AbandonedCart? = storage.findCart(cartId).getOrNull()
        // The lambda's nullable numeric result is narrowed to Int, and null stays null.
        val quantity: Int? = LegacyRealm.readUserRealm(TotalQuantityLambda(storage, cartId))
            ?.toInt()

        val amount: Double? = LegacyRealm.readUserRealm(TotalAmountLambda(storage, cartId))

        val taxTotals: Map<String, Double>? = LegacyRealm.readUserRealm(TaxTotalsLambda(storage, cartId))
        // A null map is passed to ItemsTaxes unchanged.
        val taxes = ItemsTaxes(taxTotals)

        return CartSummary(
            cart = cart,
            products = quantity,
            totals = amount,
            itemsTaxes = taxes,
        )
    }
}
