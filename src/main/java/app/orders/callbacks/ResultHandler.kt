/*
 * Wraps each result in a DetailsEvent with the fixed category id and posts it, the same as
 * DetailsResultHandler.
 */
package app.orders.callbacks

import app.catalog.details.DetailsEvent
import categorymodels.CategoryResult as CategoryChange

class ResultHandler(
    private val categoryId: Long
) : (CategoryChange) -> Unit {
    override fun invoke(result: CategoryChange) {
        val wrapped = DetailsEvent(categoryId, result)
        CategorySync.post(wrapped)
    }
}
