/*
 * Logs the error's message under a "Hide cart error" template.
 */
package app.cart3

internal class HideCartErrorHandler(
    private val repository: CartRepository,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.log.logValue(error.message, "Hide cart error: {}")
    }
}
