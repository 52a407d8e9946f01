/*
 * Leaves refreshing mode, clears the search field and query, then reloads the carts list.
 */
package app.taldalin

import app.cartslist.AbandonedCartsController

class ClearCartsAction(private val ac: AbandonedCartsController) : () -> Unit {
	override fun invoke() {
		ac.isRefreshing = false
		ac.view?.clearSearch()
		ac.pagedList.setQuery(null)
		ac.reload()
	}
}
