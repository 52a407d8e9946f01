/*
 * Refresh callback for the fragment that only hides the soft keyboard and reloads nothing.
 */
package listactions

import com.ecwid.android.customers.list.view.CustomersListFragment
import keyboard.hideKeyboard as hideKeyboard2

internal class FragmentRefreshAction(
    private val fragment: CustomersListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.hideKeyboard2()
    }
}
