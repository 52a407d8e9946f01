package app.contacts

import app.paging.Page

/** A page of customers as asked for: [customers] read from [offset] for a request of [size] items. */
data class CustomersPage(
    val customers: List<Customer>,
    val offset: Int,
    val size: Int,
) : Page<Customer> {
    override fun offset(): Int = offset

    override fun count(): Int = size

    override fun getData(): List<Customer> = customers
}
