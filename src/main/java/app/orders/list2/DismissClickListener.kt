/*
 * Handles dismissal of the orders list notification view. It turns the preference off, refreshes
 * fast-filter visibility, then starts order syncing through the fragment's view model.
 */
package app.orders.list2

import com.ecwid.android.orders.list.view.OrdersListFragment
import kotlin.jvm.internal.Lambda

class DismissClickListener(val fragment: OrdersListFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val orderListPresenter = fragment.viewModel
        val preferences = orderListPresenter.settingsStore.preferences
        preferences.needToShowNotificationView = false
        orderListPresenter.updateFastFilterVisibility()
        orderListPresenter.ordersStore.startSyncing()
    }
}
