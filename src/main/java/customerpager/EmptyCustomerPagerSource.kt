package customerpager

import app.contacts.Customer
import app.network2.CustomerSync
import app.paging2.PagerSource

/**
 * The customer details pager opened from the customer list: one page for each customer that the list holds, starting
 * from none until the list has loaded.
 */
object EmptyCustomerPagerSource : CustomerPagerSource(CustomerListPager, DefaultPageSizer)

private object CustomerListPager : PagerSource.Pager<Customer, Long> {

    private val pager get() = CustomerSync.customersListPager.pager

    override fun getItem(index: Int): Customer = pager[index]!!

    override fun getCount(): Int = pager.size()

    override fun indexOf(entity: Long): Int = (0 until getCount()).firstOrNull { pager[it]?.customerId == entity } ?: -1
}
