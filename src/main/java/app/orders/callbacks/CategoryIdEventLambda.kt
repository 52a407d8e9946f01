/*
 * Converts any Number argument to Long, so 5.9 becomes 5, and posts it with categoryId as
 * CategoryImageUploadingRequested.
 */
package app.orders.callbacks

import categoryimage.CategoryImageUploadingRequested

class CategoryIdEventLambda(private val categoryId: Long, private val owner: CategorySync) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toLong()
        owner.post(CategoryImageUploadingRequested(categoryId, value))
        return Unit
    }

}
