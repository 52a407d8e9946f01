package orderevents

import com.ecwid.android.data.orders.objects.Order

/**
 * Event that's fired when order payment status has been updated
 */
internal data class OrderPaymentStatusUpdated(val order: Order)
