/*
 * Rebuilds the carts fragment's layout by calling its setupLayout.
 */
package app.taldalin

import com.ecwid.android.prilera.view.AbandonedCartsListFragment

class ReloadCartsAction(private val f: AbandonedCartsListFragment) : () -> Unit {
	override fun invoke() {
		f.setupLayout()
	}
}
