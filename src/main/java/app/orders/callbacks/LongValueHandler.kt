/*
 * Converts each number with toLong and posts it as a DetailsValueEvent for the fixed category id.
 */
package app.orders.callbacks

import app.catalog.details.DetailsValueEvent

class LongValueHandler(
    private val categoryId: Long,
    private val owner: CategorySync
) : (Number) -> Unit {

    override fun invoke(longValue: Number) {
        DetailsValueEvent(categoryId, longValue.toLong())
            .also(CategorySync::post)
    }
}
