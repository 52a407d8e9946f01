package app.customer.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.callbacks4.ClassNamed
import arguments.BooleanArgument
import com.ecwid.android.features.customers.details.impl.pager.CustomerDetailsPagerFragment
import com.ecwid.android.features.pager.fragment.PagerFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Opens one customer in the customer details pager of features/customers/details/impl, the screen that the callers
 * choose with the new customer details (or swipe between details) flag on; the old pager is CustomerDetailsTabScreen.
 * [showOrdersFirst] opens the customer on the orders tab.
 */
class CustomerPagerAction(
    val customerId: Long,
    val showOrdersFirst: Boolean,
) : FragmentScreen {

    override val screenKey: String
        get() = ClassNamed.Names.classNameOf(this)

    override val clearContainer: Boolean
        get() = true

    override fun createFragment(factory: FragmentFactory): Fragment =
        PagerFragment.newInstance(customerId) { CustomerDetailsPagerFragment() }.also {
            BooleanArgument("arg_show_orders_first", false).setValue(it, showOrdersFirst)
        }
}
