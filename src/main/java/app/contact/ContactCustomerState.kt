package app.contact

/**
 * Every field defaults to null, so an empty state needs no arguments.
 */
data class ContactCustomerState(
    val customerEmail: String? = null,
    val customerPhone: String? = null,
    @JvmField val customerName: String? = null,
    val orderId: String? = null
)
