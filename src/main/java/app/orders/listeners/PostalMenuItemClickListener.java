/*
 * Routes popup-menu choices on the postal view to long-click listeners. Each of four menu item ids
 * selects one listener from the handler group passed in, and that listener fires only if it is
 * set.
 */
package app.orders.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;
import com.ionos.ecommerce.R;

public final class PostalMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Handler group whose four listener fields this menu drives; any of them may be null.
     */
    public final OrderPostalView.LongClickHandlers holder;

    public PostalMenuItemClickListener(OrderPostalView.LongClickHandlers holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Menu ids map to listeners as follows: copy fires the payment-method listener, call fires
        // shipping method, map fires tracking, and contact fires transaction.
        final int itemId = menuItem.getItemId();
        final int copy = R.id.copy;
        if (itemId == copy) {
            final LongClickListener listener = this.holder.paymentMethodLongClick;
            if (listener != null) listener.onLongClick();
        } else {
            final int call = R.id.call;
            if (itemId == call) {
                final LongClickListener listener = this.holder.shippingMethodLongClick;
                if (listener != null) listener.onLongClick();
            } else {
                final int map = R.id.map;
                if (itemId == map) {
                    final LongClickListener listener = this.holder.trackingLongClick;
                    if (listener != null) listener.onLongClick();
                } else {
                    final int contact = R.id.contact;
                    if (itemId == contact) {
                        final LongClickListener listener = this.holder.transactionLongClick;
                        if (listener != null) listener.onLongClick();
                    }
                }
            }
        }
        // True is returned for every item, including ids that match none of the four, so the menu
        // treats all clicks as handled.
        return true;
    }
}
