package app.orders.callbacks

import app.catalog.completion.CompletionEvent

/**
 * Posts a completion event for the category id on success.
 */
class SuccessHandler(
    private val categoryId: Long
) : (Number) -> Unit {
    override fun invoke(result: Number) {
        result.toLong()
        CompletionEvent(categoryId).also(CategorySync::post)
    }
}
