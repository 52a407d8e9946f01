package persistence

import android.view.View
import app.contacts.LoadingState
import com.ecwid.android.customers.list.sort.CustomersSortBottomSheet
import customers2.SendResults
import customers2.SortStateUpdater

/**
 * A tap on the cell of [sortField] in the customer sort sheet: the selected field turns its direction over, another
 * field is selected in its default direction. The sheet shows the new options and sends them to the list.
 */
class SortClickListener(
    private val sheet: CustomersSortBottomSheet,
    private val sortField: LoadingState.SortField,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = sheet.getViewModel()
        val current = viewModel.state.selectedSortOptions
        val options = if (current.sortField == sortField) {
            LoadingState(sortField, !current.ascending)
        } else {
            LoadingState(sortField, sortField.isAscendingByDefault())
        }
        viewModel.updateState(SortStateUpdater(options))
        viewModel.postCommand(SendResults.SendResult(options))
    }
}
