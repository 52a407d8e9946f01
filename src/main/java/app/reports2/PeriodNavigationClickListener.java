/*
 * A single listener class whose behaviour is chosen by the type fixed at construction. Its target
 * is cast to the class that branch needs. The report branch reloads either by period offset or
 * from stored state, depending on the selected period. The list branch forwards the holder's bound
 * item to the adapter's consumer, and does nothing when either the item or the consumer is null.
 */
package app.reports2;

import android.view.View;

import app.orders.actions.ErrorOrSelectionConsumer;
import app.reports3.PeriodOffset;
import reports2.LoadingMode;
import app.reports3.ReportsPeriod;
import app.search.ButtonBinder;
import app.ui.list.ObjectListAdapter;

import com.ecwid.android.impl.common.ui.ReportDetailsBaseFragment;

public final class PeriodNavigationClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Declared as Object because the two types need different targets. A target that does not fit
     * the type throws ClassCastException in onClick.
     */
    public final Object target;

    public PeriodNavigationClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 moves a report to the next period; any other type handles a list item click.
        switch (this.type) {
            case 0:
                ButtonBinder.bind(view);
                ReportsViewModel viewModel = ((ReportDetailsBaseFragment) this.target).getViewModel2();
                // getClass throws NullPointerException when the view model is null, before
                // anything is tracked. The result is discarded.
                viewModel.getClass();
                PeriodOffset periodOffset = PeriodOffset.NEXT_PERIOD;
                // The move counts as a swipe; the CUSTOM branch passes the offset on to the load.
                viewModel.trackSwipe(periodOffset);
                ReportsPeriod reportsPeriod = ((ReportDetailsState) viewModel.getState()).getSelectedPeriod();
                // Switching on a null period would throw NullPointerException, so the state must
                // always hold a selected period.
                switch (reportsPeriod) {
                    case CUSTOM:
                        viewModel.loadReports(periodOffset, false, true, LoadingMode.PROGRESS_BAR);
                        break;
                    default:
                        // For preset periods, the load is built from state: the selected period
                        // and comparison period, the last update time, and the NEXT_PERIOD offset.
                        // The false and true flags sit in the same order as in the CUSTOM call.
                        viewModel.loadCustomPeriod(((ReportDetailsState) viewModel.getState()).getSelectedPeriod(), ((ReportDetailsState) viewModel.getState()).getSelectedComparisonPeriod(), ((ReportDetailsState) viewModel.getState()).getData().getLastUpdatedMillis(), false, periodOffset, true, LoadingMode.PROGRESS_BAR);
                        break;
                }
                return;
            default:
                ObjectListAdapter.ItemViewHolder itemViewHolder = (ObjectListAdapter.ItemViewHolder) this.target;
                Object obj = itemViewHolder.item;
                if (obj != null) {
                    // The adapter is looked up at click time, so the consumer in effect at that
                    // moment receives the item.
                    ErrorOrSelectionConsumer errorOrSelectionConsumer = ((ObjectListAdapter) itemViewHolder.getBindingAdapter()).resourceProvider;
                    if (errorOrSelectionConsumer != null) {
                        errorOrSelectionConsumer.invoke(obj);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
