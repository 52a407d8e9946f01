/*
 * Posts each received error as a DetailsErrorEvent for the fixed category id, the same as
 * DetailsErrorHandler.
 */
package app.orders.callbacks

import app.catalog.details.DetailsErrorEvent

class ErrorHandler(
    private val categoryId: Long
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        DetailsErrorEvent(categoryId, error).also(CategorySync::post)
    }
}
