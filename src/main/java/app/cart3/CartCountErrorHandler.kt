/*
 * Logs the error's message through the repository logger under a "Get carts count error" template.
 */
package app.cart3

internal class CartCountErrorHandler(
    private val repository: CartRepository,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.log.logValue(error.message, "Get carts count error: {}")
    }
}
