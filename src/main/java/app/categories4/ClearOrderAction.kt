/*
 * Serializable no-argument callback that asks the presenter's view, if attached, to finish the
 * selection.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import java.io.Serializable

class ClearOrderAction(
    private val receiver: SelectableCategoriesPresenter
) : () -> Unit, Serializable {
    override fun invoke() {
        receiver.view?.finishSelection()
    }
}
