package app.taldalin

import com.ecwid.android.prilera.view.PrileRaListFragment

class RefreshCartsAction(private val f: PrileRaListFragment) : () -> Unit {
	override fun invoke() {
		val presenter = f.presenter
		// The refreshing flag is raised before reload starts; ClearCartsAction lowers it.
		presenter.isRefreshing = true
		presenter.view?.cardListWidget?.showSearchToolbar()
		presenter.reload()
	}
}
