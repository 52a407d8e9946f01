package app.dashboard2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget;

import app.search.FeedbackEvent;
import app.search.ButtonBinder;

import com.ionos.ecommerce.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final DashboardTodoCardWidget widget;

    public ToolbarMenuClickListener(DashboardTodoCardWidget dashboardTodoCardWidget) {
        this.widget = dashboardTodoCardWidget;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = DashboardTodoCardWidget.stability;
        if (menuItem.getItemId() == R.id.menu_dashboard_todo_mark_as_done) {
            Toolbar toolbar = this.widget.toolbar;
            // The toolbar field can be null here and is passed on unchanged.
            ButtonBinder.performFeedback(toolbar == null ? null : toolbar, FeedbackEvent.LONG_PRESS);
            Function0<Unit> function0 = this.widget.getOnDoneClick();
            if (function0 != null) {
                function0.invoke();
            }
            return true;
        } else if (menuItem.getItemId() != R.id.menu_dashboard_todo_done_all) {
            return false;
        } else {
            // The done-all item invokes the close callback, not the done callback.
            Function0<Unit> function02 = this.widget.getOnCloseClick();
            if (function02 != null) {
                function02.invoke();
            }
            return true;
        }
    }
}
