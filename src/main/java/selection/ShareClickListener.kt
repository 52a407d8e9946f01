package selection

import android.view.View
import app.orders5.OrderBulkAction
import app.ui.window.UiMessages
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import com.ionos.ecommerce.R
import navigation.Navigation
import progress.SelectOrdersProgressScreen
import ui.isNetworkConnected

/**
 * The share button of the orders selection: with no more orders selected than the limit and a connection, opens the
 * progress of sharing the selected orders. Only the first failing check shows a message.
 */
class ShareClickListener(private val fragment: SelectOrdersListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = fragment.presenter
        when {
            presenter.exceedsSelectionLimit() -> UiMessages.showToast(
                fragment.resourceProvider.getStringWithArgs(R.string.OrderList_MassUpdate_TooMuchSelected_Tooltip, "ordersNumber" to 50)
            )
            !fragment.requireContext().isNetworkConnected() ->
                UiMessages.showToast(fragment.getString(R.string.error_network_absent))
            else -> Navigation.navigateTo(
                SelectOrdersProgressScreen(
                    SelectOrdersListProgressData(
                        presenter.selectedOrders.map { it.toString() },
                        OrderBulkAction.SHARE,
                        fragment.screenName,
                        fragment.argDefaultTitle.orEmpty()
                    )
                )
            )
        }
    }
}
