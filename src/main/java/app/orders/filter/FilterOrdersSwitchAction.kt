/*
 * Two handlers chosen by index. Index 0 reads the value as a clicked view id and resets the filter
 * fragment's settings only for the clear-all id. Any other index shows the abandoned-carts upgrade
 * dialog on the given activity.
 */
package app.orders.filter

import androidx.fragment.app.FragmentActivity
import app.di10.ViewIds
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment
import com.ecwid.android.upgrade.UpgradeDialogHelper
import com.ecwid.android.upgrade.UpgradeDialogInfo

class FilterOrdersSwitchAction(
    val container: Any,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val id = (value as Number).toInt()
                if (id == ViewIds.filter_orders_clear_all) (container as FilterOrdersFragment).viewModel.updateState(
                    ResetFilterSettings
                )
            }

            else -> {
                UpgradeDialogHelper.showUpgradeDialog(
                    value as FragmentActivity,
                    UpgradeDialogInfo.AbandonedCarts
                )
            }
        }
    }
}
