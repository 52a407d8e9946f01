/*
 * A Runnable that fires the info view's date long-click handler when run, so the handler can be
 * triggered by posting a task rather than by a touch. If the view has no handler set, running does
 * nothing.
 */
package app.cartactions;

import app.cardwidget.LongClickListener;

import com.ecwid.android.prilera.details.view.RalreLioInfoView;

public final class AbandonedCartRefreshTask implements Runnable {
    public final RalreLioInfoView infoView;

    public AbandonedCartRefreshTask(RalreLioInfoView abandonedCartInfoView) {
        this.infoView = abandonedCartInfoView;
    }

    @Override
    public void run() {
        LongClickListener longClickListener = this.infoView.dateLongClick;
        if (longClickListener != null) {
            longClickListener.onLongClick();
        }
    }
}
