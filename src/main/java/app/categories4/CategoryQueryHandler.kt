/*
 * Serializable callback that forwards a search query to the presenter's list state, doing nothing
 * when listState is null.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import java.io.Serializable

class CategoryQueryHandler(
    private val receiver: SelectableCategoriesPresenter
) : (String) -> Unit, Serializable {

    override fun invoke(query: String) {
        receiver.listState?.setQuery(query)
    }
}
