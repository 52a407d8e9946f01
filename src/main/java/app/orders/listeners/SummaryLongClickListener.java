/*
 * Long-press handler for the order summary. It flashes the summary view itself rather than the
 * pressed view, and hands the listener call to SummaryRunnable.
 */
package app.orders.listeners;

import android.view.View;

import com.ecwid.android.orders.view.OrderSummaryView;

import app.transition2.ViewUtils;

public final class SummaryLongClickListener implements View.OnLongClickListener {

    public final OrderSummaryView view;

    public SummaryLongClickListener(OrderSummaryView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View view) {
        ViewUtils.flashSelected(this.view, new SummaryRunnable(this.view),
                this.view.selectItemDelay);
        return true;
    }
}
