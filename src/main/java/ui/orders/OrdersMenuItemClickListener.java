/*
 * Routes clicks on the orders popup menu. Select opens order selection, seeded with the current
 * search text. Barcode opens the scanner, closing an open search first.
 */
package ui.orders;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ecwid.android.component.toolbar.SearchState;
import com.ecwid.android.ui.orders.OrdersFragment;

import com.ionos.ecommerce.R;

public final class OrdersMenuItemClickListener
    implements PopupMenu.OnMenuItemClickListener
{
    public final OrdersFragment fragment;

    public OrdersMenuItemClickListener(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item)
    {
        OrdersFragment ordersFragment = fragment;
        if (item.getItemId() == R.id.menu_item_orders_select
            )
        {
            ordersFragment.openSelectOrders(ordersFragment.searchToolbar.getQuery());
        } else
        if (item.getItemId() == R.id.menu_item_orders_barcode)
        {
            if (ordersFragment.searchToolbar.getState() == SearchState.OPENED)
                ordersFragment.onSearchClosed();
            ordersFragment.screenNavigator.openScanner();
        }
        // Every item is reported as handled, including ones that neither branch matches.
        return true;
    }
}
