package app.products.sync

import app.pricing2.ProductPricingPresenter
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

// type 0 acts on the holder's swipe layout; otherwise shows the wholesale prices upgrade dialog
class ClickAction(private val callback: Any, private val type: Int) : Function0<Unit> {

    override fun invoke() {
        when(type) {
            0 ->
                (callback as ProductViewHolder).swipeLayout.c(true, true)
            else -> {
                (callback as ProductPricingPresenter).pricingFragment?.apply {
                    UpgradeDialogHelper.showUpgradeDialog(requireActivity(), UpgradeDialogInfo.WholesalePrices)
                }
            }
        }
    }
}
