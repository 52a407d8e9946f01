/*
 * Long-press handler that hands ViewUtils.flashSelected the pressed view, the postal view's select
 * delay and an action that fires the view's transaction listener if one is set.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderPostalView;

import app.cardwidget.LongClickListener;
import app.transition2.ViewUtils;

public final class PostalExtraLongClickListener implements View.OnLongClickListener {

    public final OrderPostalView view;

    public PostalExtraLongClickListener(OrderPostalView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        // The listener is read before the flash call, so the action uses the listener present at
        // press time even if the field changes before the action runs.
        final LongClickListener listener = this.view.transactionLongClick;
        ViewUtils.flashSelected(view, () -> {
            if (listener != null) listener.onLongClick();
        },
                this.view.selectItemDelay);

        return true;
    }
}
