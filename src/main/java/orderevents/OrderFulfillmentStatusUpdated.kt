package orderevents

import com.ecwid.android.data.orders.objects.Order

/**
 * Event that's fired when order fulfillment status has been updated
 */
internal data class OrderFulfillmentStatusUpdated(val order: Order)
