/*
 * Navigation screen that opens the customer editor for a new customer in result mode (isForResult
 * = true); otherwise it matches the plain creation screen.
 */
package app.customer.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import app.navigation.FragmentScreen
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment

data class CreateCustomerResultDestination(val analyticsSource: String? = null) : FragmentScreen {
    override fun createFragment(fragmentManager: x_2): Fragment {
        return CustomerEditorFragment.newInstance(
            isForResult = true,
            analyticsSource = analyticsSource
        )
    }

    override val clearContainer: Boolean get() {
        return true
    }

    override fun toString(): String {
        // Label differs from the plain creation screen's, e.g.
        // ForCreationAsResult(analyticsSource=null).
        return "ForCreationAsResult(analyticsSource=$analyticsSource)"
    }

}
