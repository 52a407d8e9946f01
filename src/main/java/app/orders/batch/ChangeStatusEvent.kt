package app.orders.batch

import app.orders5.OrderBulkAction

/** The bulk action whose progress dialog has closed. */
data class ChangeStatusEvent(val action: OrderBulkAction)
