/*
 * Posts a CategoryImageUploadingError through CategorySync, pairing the stored categoryId with the
 * Throwable argument.
 */
package app.orders.callbacks

import app.category.CategoryImageUploadingError

class CategoryErrorEventLambda(private val categoryId: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        CategorySync.post(CategoryImageUploadingError(categoryId, (p1 as Throwable)))
        return Unit
    }

}
