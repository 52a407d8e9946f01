package orderevents

/** Posted when an order's address could not be saved, with the failure. */
data class OrderAddressUpdateError(val throwable: Throwable?)

/** What the user is shown for the failure. */
fun OrderAddressUpdateError.toMessage(): String = ErrorMapper.message(throwable)
