/*
 * Resets the selection search: it drops the query, turns the toggle state off, reloads the
 * selection with no query and clears the card list's search field.
 */
package app.orders.filter

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment
import com.ecwid.android.uikit.widgets.CardListWidget

internal class FilterResetAction(
    private val fragment: FilterOrdersSelectionFragment,
    private val cardList: CardListWidget,
    )
    : () -> Unit {
    override fun invoke() {
        fragment.viewModel.let { viewModel ->
            viewModel.query = null
            viewModel.updateState(FilterOrdersToggleAction(false))
            viewModel.loadSelection()
            cardList.clearSearch()
        }
    }
}
