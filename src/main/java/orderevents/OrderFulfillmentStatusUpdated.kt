package orderevents

import com.ecwid.android.data.orders.objects.Order

/**
 * Event that's fired when order fulfillment status has been updated
 */
data class OrderFulfillmentStatusUpdated(val order: Order)
