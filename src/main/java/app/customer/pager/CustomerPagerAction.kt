package app.customer.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.screens.CustomerDetailsEditScreen
import app.screens.CustomerDetailsTabScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Opens one customer's details pager, in edit mode or in view mode: the screens that the app already has for each,
 * under the one name that the flows with the customer pager take.
 */
class CustomerPagerAction(
    val customerId: Long,
    val editMode: Boolean,
) : FragmentScreen {

    private val screen: FragmentScreen =
        if (editMode) CustomerDetailsEditScreen(customerId) else CustomerDetailsTabScreen(customerId)

    override val screenKey: String
        get() = screen.screenKey

    override val clearContainer: Boolean
        get() = screen.clearContainer

    override fun createFragment(factory: FragmentFactory): Fragment = screen.createFragment(factory)
}
