/*
 * Refresh callback that updates the list through the fragment's search text updater and hides the
 * keyboard, or does nothing when the presenter has no fragment.
 */
package listactions

import app.customers.list.CustomersListPresenter
import app.search.ListUpdater
import keyboard.hideKeyboard as hideKeyboard2

internal class ListRefreshAction(
    private val presenter: CustomersListPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.fragment?.let { fragment ->
            ListUpdater.update(fragment.searchTextUpdater)
            fragment.hideKeyboard2()
        }
    }
}
