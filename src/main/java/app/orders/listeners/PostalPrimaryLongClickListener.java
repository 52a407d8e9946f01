/*
 * Long-press handler for the shipping address on the postal view. It hands ViewUtils.flashSelected
 * the pressed view, the view's select delay and an action that fires the shipping handler group's
 * shipping-address listener.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;
import app.transition2.ViewUtils;

public final class PostalPrimaryLongClickListener implements View.OnLongClickListener{

    public final OrderPostalView view;

    public PostalPrimaryLongClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        // The listener is captured before the flash call, so the action fires the listener that
        // was present at press time.
        final LongClickListener listener = this.view.shippingHandlers.shippingAddressLongClick;

        ViewUtils.flashSelected(view, () -> {
            if (listener != null) listener.onLongClick();
        },
                this.view.selectItemDelay);
        return true;
    }
}
