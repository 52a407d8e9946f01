/*
 * Shows the abandoned carts upgrade dialog over the fragment's activity; requireActivity throws if
 * the fragment is not attached.
 */
package app.taldalin

import com.ecwid.android.prilera.view.AbandonedCartsListFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

class UpgradeDialogAction(private val f: AbandonedCartsListFragment) : () -> Unit {
	override fun invoke() = UpgradeDialogHelper.showUpgradeDialog(
		/* activity = */ f.requireActivity(),
		/* upgradeDialogInfo = */ UpgradeDialogInfo.AbandonedCarts
	)
}
