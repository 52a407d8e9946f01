/*
 * Marks the carts presenter as refreshing, shows the search toolbar when a view exists, then
 * reloads.
 */
package app.taldalin

import com.ecwid.android.prilera.view.AbandonedCartsListFragment

class RefreshCartsAction(private val f: AbandonedCartsListFragment) : () -> Unit {
	override fun invoke() {
		val presenter = f.presenter
		presenter.isRefreshing = true
		presenter.view?.cardListWidget?.showSearchToolbar()
		presenter.reload()
	}
}
