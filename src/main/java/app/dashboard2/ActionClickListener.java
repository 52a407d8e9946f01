package app.dashboard2;

import android.view.View;

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView;

import app.search.ViewUtils;
import app.search.ButtonBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.products.sync.ProductsListAdapter;
import app.products.sync.FilterModalAction;

public final class ActionClickListener implements View.OnClickListener {
    public final int variant;

    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                DashboardTodoItemView dashboardTodoItemView = (DashboardTodoItemView) this.target;
                Function0<Unit> function0 = dashboardTodoItemView.getCardClick();
                if (function0 != null) {
                    function0.invoke();
                }
                // A disabled view does not dispatch clicks, so the card takes no further taps
                // until the deferred action runs.
                dashboardTodoItemView.setEnabled(false);
                ViewUtils.runLater(dashboardTodoItemView, new SetEnabledAction(dashboardTodoItemView));
                return;
            default:
                ButtonBinder.performClickFeedback(view);
                FilterModalAction filterModalAction = ((ProductsListAdapter) this.target).getOnFilterClick();
                if (filterModalAction != null) {
                    filterModalAction.invoke();
                    return;
                }
                return;
        }
    }
}
