/*
 * Long-press handler that passes the pressed view, the postal view's select delay and an action to
 * ViewUtils.flashSelected. The action fires the shipping-address listener of the billing handler
 * group, not the shipping group, if one is set.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;
import app.transition2.ViewUtils;

public final class PostalSecondaryLongClickListener implements View.OnLongClickListener {

    public final OrderPostalView view;

    public PostalSecondaryLongClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        final LongClickListener listener = this.view.billingHandlers.shippingAddressLongClick;

        ViewUtils.flashSelected(view, () -> {
            if (listener != null) listener.onLongClick();
        },
                this.view.selectItemDelay);

        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
