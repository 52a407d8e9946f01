/*
 * Opens the compare-to price upgrade dialog from the activity of the presenter's fragment; when no
 * fragment is attached, invoking it does nothing.
 */
package app.pricing2

import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

class CompareToPriceUpgradeAction(host: ProductPricingPresenter) : () -> Unit {
    private val presenter = host

    override fun invoke() {
        val activityContext = presenter.pricingFragment?.requireActivity() ?: return
        UpgradeDialogHelper.showUpgradeDialog(activityContext, UpgradeDialogInfo.CompareToPrice)
    }
}
