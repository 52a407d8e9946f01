/*
 * Serializable one-argument callback picked by kind. With kind 0 a Boolean toggle updates a
 * SelectableCategoriesPresenter's selection and schedules a list update. With any other kind a
 * String is passed to the OrderAddressPresenter state's selectRegion.
 */
package app.categories4

import app.categories3.SelectableCategoriesPresenter
import java.io.Serializable
import order.address.presenter.OrderAddressPresenter

class StateChangeHandler(
    private val receiver: Any,
    val kind: Int
) : (Any?) -> Any?, Serializable {

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                p0 as Boolean
                receiver as SelectableCategoriesPresenter
                val singleSelect = receiver.isSpecialList()
                val viewState = receiver.viewState
                // In single-select mode both values of the toggle clear the selected ids and
                // subcategory path, and frontPageChecked is left unchanged.
                if (singleSelect) {
                    viewState.selectedIds.clear()
                    viewState.singleSubcategoryPath = null
                } else viewState.frontPageChecked = p0
                if (receiver.isSpecialList()) {
                    if (p0) {
                        // True disables the second selection control and false enables it, while
                        // the first argument is passed as null.
                        receiver.view?.setSelectionState(null, false)
                    } else if (!p0) {
                        receiver.view?.setSelectionState(null, true)
                    }
                }
                receiver.listState?.scheduleUpdate()
            }
            else -> {
                (receiver as OrderAddressPresenter)
                    .state.selectRegion(p0 as String)
            }
        }
        return Unit
    }
}
