/*
 * Routes a click by kind. Kind 0 is the select-all toggle of the filter selection screen. Any
 * other kind posts a ResetSelectionAction for the order selection list through AnalyticsTracker.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSelectionFragment;
import com.ecwid.android.ui.orders.selectorders.orderslist.SelectOrdersListFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.api.AnalyticsTracker;
import app.selectorders.di.ResetSelectionAction;
import orders.filter.FilterOrdersSelectionFormatter;

public final class SelectAllClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingFragmentTemplate target;

    public SelectAllClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int kind) {
        this.kind = kind;
        this.target = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewBindingFragmentTemplate target = this.target;
        switch (this.kind) {
            case 0:
                {
                    FilterOrdersSelectionFragment.Companion companion = FilterOrdersSelectionFragment.Companion;
                    FilterOrdersSelectionViewModel viewModel = ((FilterOrdersSelectionFragment) target).getViewModel();
                    // With nothing selected, every formatter is toggled once from the unselected
                    // state. Otherwise the selection is cleared, together with the flag for the
                    // nameless entry.
                    if (viewModel.getState().selectedCount == 0) {
                        for (FilterOrdersSelectionFormatter formatter : viewModel.getState().formatters) {
                            viewModel.toggleItem(formatter);
                        }
                        viewModel.publishItems();
                    } else {
                        viewModel.selectedItems.clear();
                        viewModel.namelessSelected = false;
                    }
                    // Published in both branches, so the list is also redrawn after a clear.
                    viewModel.publishItems();
                    return;
                }
            default:
                {
                    SelectOrdersListFragment.Companion companion = SelectOrdersListFragment.Companion;
                    ((SelectOrdersListFragment) target).getPresenter().statusStore.getClass();
                    AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                    ResetSelectionAction action = new ResetSelectionAction();
                    tracker.getClass();
                    AnalyticsTracker.post(action);
                    return;
                }
        }
    }
}
