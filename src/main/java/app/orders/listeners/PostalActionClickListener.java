/*
 * Plain click handler on the postal view. It fires the billing-address long-click listener held in
 * the view's shipping handler group, and does nothing if that listener is unset.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;

public final class PostalActionClickListener implements View.OnClickListener {

    public final OrderPostalView view;

    public PostalActionClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        final LongClickListener listener = this.view.shippingHandlers.billingAddressLongClick;

        if (listener != null) listener.onLongClick();
    }
}
