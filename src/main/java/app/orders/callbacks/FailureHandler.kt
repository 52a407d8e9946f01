/*
 * Posts each received error as a CompletionErrorEvent carrying the category id fixed at
 * construction.
 */
package app.orders.callbacks

import app.catalog.completion.CompletionErrorEvent

class FailureHandler(
    private val categoryId: Long
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        CompletionErrorEvent(categoryId, error).also(CategorySync::post)
    }
}
