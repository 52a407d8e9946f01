/*
 * Wraps each category result in a DetailsEvent carrying the constructor's category id, then posts
 * it through CategorySync.
 */
package app.orders.callbacks

import app.catalog.details.DetailsEvent
import categorymodels.CategoryResult as CategoryChange

class DetailsResultHandler(
    private val categoryId: Long
) : (CategoryChange) -> Unit {
    override fun invoke(result: CategoryChange) {
        DetailsEvent(categoryId, result)
            .also(CategorySync::post)
    }
}
