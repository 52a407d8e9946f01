/*
 * Watches the editor destination state while the owner is at least STARTED. In selection mode it
 * selects the existing customer the destination points to, and it clears each target after
 * handling it.
 */
package listactions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ecwid.android.customers.list.view.CustomersListFragment
import app.customers.list.ListMode
import kotlinx.coroutines.flow.filterNotNull
import app.customer.nav.CustomerEditorDestination

internal class CustomersListCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val listState: CustomerEditorDestination,
    private val fragment: CustomersListFragment,
) {

    /**
     * Suspends until the lifecycle is destroyed; collection is cancelled below STARTED and
     * restarted on return.
     */
    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            listState.state.filterNotNull().collect { target ->
                val presenter = fragment.presenter
                // Targets that fail either check are still cleared, without any action.
                if (presenter.fragment?.listMode == ListMode.SELECT_CUSTOMER &&
                    target is CustomerEditorDestination.EditorTarget.ExistingCustomerTarget
                ) {
                    presenter.selectCustomer(target.customer)
                }

                // Marks the target as consumed
                listState.state.emit(null)
            }
        }
    }
}
