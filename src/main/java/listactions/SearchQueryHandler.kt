/*
 * Turns each query string into CouponQuery search params, pairing it with the syncStarted value
 * read at call time.
 */
package listactions

import app.customers.list.CustomersListPresenter
import app.network2.CustomerSync
import query.CouponQuery

internal class SearchQueryHandler(
    private val presenter: CustomersListPresenter,
) : (String) -> Unit {

    override fun invoke(query: String) {
        val syncStarted = CustomerSync.syncStarted.get()
        val params = CouponQuery(query, syncStarted)
        presenter.listState.setSearchParams(params)
    }
}
