package customers.deletion

/** Posted when the customer [customerId] has been deleted, so that screens holding that customer drop it. */
data class CustomerDeletedEvent(val customerId: Long)
