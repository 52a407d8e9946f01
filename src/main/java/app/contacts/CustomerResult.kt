package app.contacts

import customers.CustomerGroup

/** A customer as loaded (null where it could not be), with the store's customer groups and the customer's order totals. */
data class CustomerResult(
    val customerId: Long,
    val customer: Customer?,
    val groups: List<CustomerGroup>,
    val extras: CustomerExtras?,
)
