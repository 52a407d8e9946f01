/*
 * Reducer that replaces only the selected fulfillment status and leaves the status list intact; a
 * null status clears the selection.
 */
package app.orders.fulfillment

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

internal class SelectedStatusReducer(private val status: FulfillmentStatus?) :
        (SelectOrdersListFulfillmentStatusState) -> SelectOrdersListFulfillmentStatusState {
    override fun invoke(state: SelectOrdersListFulfillmentStatusState): SelectOrdersListFulfillmentStatusState {
        return state.copy(selectedStatus = status)
    }
}
