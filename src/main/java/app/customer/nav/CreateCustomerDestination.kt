/*
 * Navigation screen that opens the customer editor for a brand-new customer, passing along an
 * optional analytics source.
 */
package app.customer.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import app.navigation.FragmentScreen
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment

data class CreateCustomerDestination(val analyticsSource: String? = null) : FragmentScreen {
    override fun createFragment(fragmentManager: x_2): Fragment {
        return CustomerEditorFragment.newInstance(
            analyticsSource = analyticsSource
        )
    }

    override val clearContainer: Boolean get() {
        return true
    }

    /**
     * Custom label instead of the data-class default, e.g. ForCreation(analyticsSource=null) when
     * no source is given.
     */
    override fun toString(): String {
        return "ForCreation(analyticsSource=$analyticsSource)"
    }

}
