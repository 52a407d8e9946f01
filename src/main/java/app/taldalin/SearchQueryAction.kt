/*
 * Sends each query to the carts list, which reloads only when the query changes.
 */
package app.taldalin

import app.cartslist.AbandonedCartsController

class SearchQueryAction(
	private val ac: AbandonedCartsController
) : (String) -> Unit {
	override fun invoke(query: String) = ac.pagedList.setQuery(query)
}
