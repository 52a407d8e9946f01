/*
 * Chooses its behaviour by kind. Kind 0 posts a category result, scoped to an id when payload
 * carries one. Any other kind converts the result to Int and stores it as the index on the
 * RealmInstantWrapper held in payload. The casts are unchecked, so a payload or result that does
 * not match the kind throws.
 */
package app.orders.callbacks

import categorymodels.CategoryResult as CategoryChange
import app.catalog.requests.ScopedCategoryChange
import app.resources.RealmInstantWrapper

class OptionalLongHandler(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val r = result as CategoryChange
                val optionalId = payload as Long?
                if (optionalId == null) {
                    CategorySync.post(r)
                } else {
                    CategorySync.post(ScopedCategoryChange(optionalId, r))
                }
            }
            else -> {
                // toInt narrows the value; for example, a Long of 4294967297 becomes 1.
                val index = (result as Number).toInt()
                val realmInstant = payload as RealmInstantWrapper
                realmInstant.setIndex(index)
            }
        }
    }
}
