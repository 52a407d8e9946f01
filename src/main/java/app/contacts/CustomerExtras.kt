package app.contacts

/** What a customer's stored orders add up to: how many there are and their total. */
data class CustomerExtras(
    val customerId: Long,
    val ordersSum: Double,
    val ordersCount: Long,
)
