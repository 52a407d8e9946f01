/*
 * Posts a CategoryImageUploadingComplete through CategorySync, pairing the stored categoryId with
 * the CategoryResult argument; other argument types fail the cast.
 */
package app.orders.callbacks

import app.category.CategoryImageUploadingComplete
import categorymodels.CategoryResult

class CategoryEventLambda(private val categoryId: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        CategorySync.post(CategoryImageUploadingComplete(categoryId, p1 as CategoryResult))
        return Unit
    }

}
