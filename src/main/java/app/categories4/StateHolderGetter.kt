/*
 * Serializable getter that returns the adapter's categoryChecked value.
 */
package app.categories4

import java.io.Serializable

class StateHolderGetter(
    @JvmField val state: CategoriesAdapter
) : () -> Any?, Serializable {
    override fun invoke(): Any {
        return state.categoryChecked
    }
}
