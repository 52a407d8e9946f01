/*
 * Action that fetches the summary view's long-click listener when it runs rather than when it is
 * created, and fires that listener if present.
 */
package app.orders.listeners;

import com.ecwid.android.orders.view.OrderSummaryView;

import app.cardwidget.LongClickListener;

public final class SummaryRunnable implements Runnable {

    public final OrderSummaryView view;

    public SummaryRunnable(OrderSummaryView view) {
        this.view = view;
    }

    @Override
    public void run() {
        LongClickListener listener = view.getLongClick();
        if (listener != null) listener.onLongClick();
    }
}
