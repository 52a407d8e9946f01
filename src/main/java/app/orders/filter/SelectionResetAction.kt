/*
 * Turns the selection toggle state on and shows the card list's search toolbar, the reverse of
 * FilterResetAction turning it off.
 */
package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import com.ecwid.android.uikit.widgets.CardListWidget

internal class SelectionResetAction(
    private val fragment: FilterOrdersSelectionFragment,
    private val cardList: CardListWidget,
    )
    : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let { viewModel ->
            viewModel.updateState(FilterOrdersToggleAction(true))
            cardList.showSearchToolbar()
        }
    }
}
