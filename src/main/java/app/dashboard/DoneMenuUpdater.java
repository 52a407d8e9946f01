/*
 * Switches a to-do card's toolbar menu from the done-all item to the mark-as-done item and hides
 * the card's progress bar. The presenter posts it with a delay when none of the card's steps are
 * done.
 */
package app.dashboard;

import android.widget.ProgressBar;

import com.ionos.ecommerce.R;
import app.views.ViewUtils;

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget;

public final class DoneMenuUpdater implements Runnable {

    public final DashboardTodoCardWidget cardWidget;

    public DoneMenuUpdater(DashboardTodoCardWidget cardWidget) {
        this.cardWidget = cardWidget;
    }

    @Override
    public final void run() {
        // findItem returns null when the menu lacks the id, so both items must be in the inflated
        // menu when this runs.
        this.cardWidget.toolbar.getMenu().findItem(R.id.menu_dashboard_todo_done_all).setVisible(false);
        this.cardWidget.toolbar.getMenu().findItem(R.id.menu_dashboard_todo_mark_as_done).setVisible(true);
        ProgressBar progressBar = cardWidget.progressBar;
        ViewUtils.hide(progressBar);
    }
}
