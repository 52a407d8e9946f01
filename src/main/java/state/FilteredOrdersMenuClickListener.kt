package state

import android.view.MenuItem
import android.widget.PopupMenu
import com.ecwid.android.ui.orders.filteredorders.view.FilteredOrdersFragment
import com.ionos.ecommerce.R

/** The filtered orders list's additional menu: select orders, or scan a barcode (an open search is closed first). */
class FilteredOrdersMenuClickListener(private val fragment: FilteredOrdersFragment<*>) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.getPresenter()
        when (item.itemId) {
            R.id.menu_item_orders_select -> presenter.openSelectionList()
            R.id.menu_item_orders_barcode -> {
                if (presenter.isSearchActive) presenter.cancelSearch()
                presenter.navigator.openScanner()
            }
        }
        return true
    }
}
