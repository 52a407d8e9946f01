/*
 * Passes the carts fragment's search binder to AccountStore.inspect; without a fragment nothing
 * happens.
 */
package app.taldalin

import app.search.AccountStore
import app.cartslist.AbandonedCartsController

class CartMessageAction(private val ac: AbandonedCartsController) : () -> Unit {
	override fun invoke() {
		ac.fragment?.let { AccountStore.inspect(it.searchBinder) }
	}
}
