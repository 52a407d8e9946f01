package customerpager

import androidx.fragment.app.Fragment
import app.contacts.Customer
import app.paging2.PagerSource
import arguments.BooleanArgument
import arguments.LongArgument
import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsFragment

/** Builds the details page of each customer, opened on its orders tab when [showOrdersFirst]. */
class OrdersSortPolicy(private val showOrdersFirst: Boolean) : PagerSource.FragmentFactory<Customer> {

    override fun createFragment(entity: Customer): Fragment = CustomerDetailsFragment().also {
        LongArgument("customer_id", 0L).setValue(it, entity.customerId)
        BooleanArgument("show_orders_first", false).setValue(it, showOrdersFirst)
    }
}
