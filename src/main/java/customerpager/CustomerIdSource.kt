package customerpager

import app.contacts.Customer
import app.paging2.PagerSource
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi

/** The one page of a customer details pager opened for [customerId]: the customer as stored (none when it is not). */
class CustomerIdSource(private val customerId: Long) : PagerSource.Pager<Customer, Long> {

    private val customer: Customer? by lazy { CustomerStorageApi().findCustomerById(customerId) }

    override fun getItem(index: Int): Customer = customer!!

    override fun getCount(): Int = if (customer == null) 0 else 1

    override fun indexOf(entity: Long): Int = if (entity == customerId && customer != null) 0 else -1
}
