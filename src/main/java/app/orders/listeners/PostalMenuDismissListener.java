/*
 * Popup-menu dismiss handler tied to one postal view; a dismissal runs no action here.
 */
package app.orders.listeners;

import android.widget.PopupMenu;

import com.ecwid.android.orders.view.OrderPostalView;

public final class PostalMenuDismissListener implements PopupMenu.OnDismissListener {

    public final OrderPostalView view;

    public PostalMenuDismissListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(PopupMenu popupMenu) {
    }
}
