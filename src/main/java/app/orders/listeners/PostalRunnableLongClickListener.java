/*
 * Long-press handler that runs the postal view's payment-method runnable if one is set, and
 * returns true to consume the press even when nothing runs.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

public final class PostalRunnableLongClickListener implements View.OnLongClickListener {

    public final OrderPostalView view;

    public PostalRunnableLongClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        final Runnable runnable = this.view.paymentMethodLongClick;
        if (runnable != null) runnable.run();
        return true;
    }
}
