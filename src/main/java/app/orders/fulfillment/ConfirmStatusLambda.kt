/*
 * Confirms the chosen fulfillment status by posting FulfillmentStatusSelected with it. When the
 * view model state has no selected status, it does nothing.
 */
package app.orders.fulfillment

import com.ecwid.android.ui.orders.selectorders.status.fulfillment.SelectOrdersListFulfillmentStatusFragment

class ConfirmStatusLambda(private val fragment: SelectOrdersListFulfillmentStatusFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.apply {
            viewModel.apply {
                state.selectedStatus?.also { postCommand(FulfillmentStatusSelected(it)) }
            }
        }
    }
}
