package app.customer.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import app.navigation.FragmentScreen
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment

/** Opens the customer editor on an existing customer (CreateCustomerDestination opens it for a new one). */
data class EditCustomerDestination(val customerId: Long) : FragmentScreen {
    override fun createFragment(fragmentManager: x_2): Fragment {
        return CustomerEditorFragment.newInstance(editorId = customerId)
    }

    override val clearContainer: Boolean get() {
        return true
    }
}
