package orderevents

/** Changing the payment status of order [orderId] failed with [throwable]. */
data class PaymentStatusErrorEvent(val orderId: String?, val throwable: Throwable?)
