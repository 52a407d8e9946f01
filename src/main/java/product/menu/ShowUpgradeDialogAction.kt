/*
 * When invoked, shows the wholesale prices upgrade dialog from the current dialog's activity, then
 * dismisses it; without a dialog nothing happens.
 */
package product.menu

import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

internal class ShowUpgradeDialogAction(val state: ProductMenuState): () -> Unit {

    override fun invoke() {
        val dialog = state.dialog
        dialog?.let { UpgradeDialogHelper.showUpgradeDialog(it.requireActivity(), UpgradeDialogInfo.WholesalePrices) }
        dialog?.dismiss()
    }
}
