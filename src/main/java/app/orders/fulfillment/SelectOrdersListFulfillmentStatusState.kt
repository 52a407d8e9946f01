/*
 * Screen state: the offered statuses, empty by default, and the selected one, null until set.
 */
package app.orders.fulfillment

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus

data class SelectOrdersListFulfillmentStatusState(
    val statuses: List<FulfillmentStatus> = emptyList(),
    val selectedStatus: FulfillmentStatus? = null
)
