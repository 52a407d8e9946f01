/*
 * Command carrying the confirmed fulfillment status; ConfirmStatusLambda posts it.
 */
package app.orders.fulfillment

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import fulfillment.FulfillmentStatusCommand

internal data class FulfillmentStatusSelected(
        val selectedStatus: FulfillmentStatus
) : FulfillmentStatusCommand()
