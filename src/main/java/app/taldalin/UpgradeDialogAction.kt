package app.taldalin

import com.ecwid.android.prilera.view.PrileRaListFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

/**
 * Shows the abandoned-carts upgrade dialog; requireActivity throws if the fragment is detached.
 */
class UpgradeDialogAction(private val f: PrileRaListFragment) : () -> Unit {
	override fun invoke() = UpgradeDialogHelper.showUpgradeDialog(
		/* activity = */ f.requireActivity(),
		/* upgradeDialogInfo = */ UpgradeDialogInfo.PrileRa
	)
}
