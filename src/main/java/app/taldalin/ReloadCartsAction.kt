package app.taldalin

import com.ecwid.android.prilera.view.PrileRaListFragment

/**
 * Reloads by rerunning the fragment's layout setup each time it is invoked.
 */
class ReloadCartsAction(private val f: PrileRaListFragment) : () -> Unit {
	override fun invoke() {
		f.setupLayout()
	}
}
