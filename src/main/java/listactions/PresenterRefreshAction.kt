/*
 * Refresh callback that cancels the presenter's current search and nothing else.
 */
package listactions

import app.customers.list.CustomersListPresenter

internal class PresenterRefreshAction(
    private val presenter: CustomersListPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.cancelSearch()
    }
}
