package app.orders.model

/**
 * Either message may be null, independently of the other.
 */
data class CreditCardStatus(
    /**
     * AVS status message
     */
    val avsMessage: String?,
    /**
     * CVV status message
     */
    val cvvMessage: String?
)
