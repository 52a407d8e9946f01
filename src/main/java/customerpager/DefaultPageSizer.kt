package customerpager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.contacts.Customer
import app.paging2.PagerSource
import com.ecwid.android.customers.details.view.CustomerDetailsFragment

/** The page of one customer in the customer details pager: its details screen. */
object DefaultPageSizer : PagerSource.FragmentFactory<Customer> {

    override fun createFragment(entity: Customer): Fragment =
        CustomerDetailsFragment().apply { arguments = bundleOf("customer_id" to entity.customerId) }
}
